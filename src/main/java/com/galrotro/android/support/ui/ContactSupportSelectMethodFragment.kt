/*
 * Shows a screen that lists the ways a user can contact support, built with the MvRx base classes
 * and an Epoxy-backed recycler. A parcelable Configuration is passed in as the fragment argument
 * and becomes the initial ViewModel State. The ViewModel either uses the contact methods from that
 * configuration directly or requests them from SupportInfoApi by support origin, with a fallback
 * set if the request fails. buildUiModel turns the state into an Async UiModel, dropping chat
 * options the configuration does not allow. The fragment copies the resulting methods into its own
 * list for the Epoxy models.
 */
package com.galrotro.android.support.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.fragmentViewModel
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.ui.fragments.requireInstance
import com.galrotro.android.mvrx.SgMvRxFragment
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.android.support.api.model.Action
import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.toSupportSource
import com.galrotro.android.support.ui.databinding.SgContactSupportSelectMethodFragmentBinding
import com.galrotro.android.ui.adapter.recycler.GridSpacingItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.utilities.requireParcelable
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

/**
 * The base class gets the recycler's view id, and State, UiModel and ViewModel are the nested
 * types below.
 */
class ContactSupportSelectMethodFragment : SgMvRxFragment<ContactSupportSelectMethodFragment.State, ContactSupportSelectMethodFragment.UiModel, ContactSupportSelectMethodFragment.ViewModel>(R.id.recycler_actions) {

    @Inject
    lateinit var supportInfoNavigator: SupportInfoNavigator
    @Inject
    lateinit var analytics: SupportSelectContactMethodAnalytics
    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2
    @Inject
    lateinit var crashReporter: CrashReporter
    @Inject
    lateinit var chatFeatureDelegate: ChatFeatureDelegate

    private lateinit var binding: SgContactSupportSelectMethodFragmentBinding

    internal val listener = ContactMethodListener(fragment = this)

    /**
     * Mirrors the contact methods of the latest UiModel, which onNewUiModel keeps up to date.
     */
    internal val contactMethods: MutableList<ContactMethod> = mutableListOf()

    override val viewModel: ViewModel by fragmentViewModel()

    private val injector: Injector by lazy { requireInstance<Injector>() }

    var contactMethodClickListener: () -> Unit = ContactMethodClickListener

    /**
     * Chooses where the contact methods come from: a fixed set, a fixed set plus a topic header,
     * or a request by origin alone.
     */
    sealed class Configuration(
        open val supportOrigin: SupportOrigin,
        open val supportsChat: Boolean,
        open val forceChat: Boolean = false
    ) : Parcelable {

        @Parcelize
        data class WithoutTopic(
            override val supportOrigin: SupportOrigin,
            override val supportsChat: Boolean,
            override val forceChat: Boolean = false,
            val contactMethods: Set<ContactMethod>
        ) : Configuration(supportOrigin, supportsChat)

        @Parcelize
        data class WithTopic(
            override val supportOrigin: SupportOrigin,
            override val supportsChat: Boolean,
            override val forceChat: Boolean = false,
            val contactTopicTitle: String,
            val contactTopicSubtitle: String?,
            val contactTopicIndex: Int,
            val contactMethods: Set<ContactMethod>
        ) : Configuration(supportOrigin, supportsChat)

        /**
         * No methods are known up front, so the ViewModel fetches them, and failureFallback is
         * shown if that fetch fails.
         */
        @Parcelize
        data class OnlyOrigin(
            override val supportOrigin: SupportOrigin,
            override val supportsChat: Boolean,
            override val forceChat: Boolean = false,
            val failureFallback: Set<ContactMethod>
        ) : Configuration(supportOrigin, supportsChat)
    }

    /**
     * Supplies the ViewModel factory with its SupportInfoApi and injects the fragment's lateinit
     * fields.
     */
    interface Injector :
        SgMvRxViewModelFactory.Injector<State, UiModel, ViewModel, ViewModel.Factory> {
        fun inject(fragment: ContactSupportSelectMethodFragment)

        fun supportInfoApi(): SupportInfoApi
    }

    /**
     * supportInfo is null only until the ViewModel's init block runs.
     */
    data class State(
        val configuration: Configuration,
        val supportInfo: SupportInfoWrapper?
    ) : MvRxState {
        /**
         * SupportInfoDirect holds contact methods that are ready to show. SupportInfoFromResponse
         * holds the request's progress together with the set to use if it fails.
         */
        sealed class SupportInfoWrapper {
            data class SupportInfoDirect(
                val title: String? = null,
                val contactMethods: Set<ContactMethod>,
                val topic: UiModel.Topic? = null
            ) : SupportInfoWrapper()

            data class SupportInfoFromResponse(
                val failureFallback: Set<ContactMethod>,
                val async: Async<SupportInfoResponse>
            ) : SupportInfoWrapper()
        }
    }

    class ViewModel(
        initialState: State,
        supportInfoApi: SupportInfoApi
    ) : SgMvRxViewModel<State, UiModel>(initialState) {

        /**
         * Builds the ViewModel with the injector's API, and starts from the fragment arguments
         * with no support info yet.
         */
        companion object :
            SgMvRxViewModelFactory<State, UiModel, ViewModel, Injector, Factory>(injectorProvider = InjectorResolver) {
            override fun create(
                viewModelContext: ViewModelContext,
                state: State,
                injector: ContactSupportSelectMethodFragment.Injector
            ): ViewModel = ViewModel(state, injector.supportInfoApi())

            override fun initialState(
                viewModelContext: ViewModelContext,
                injector: ContactSupportSelectMethodFragment.Injector
            ): State =
                State(
                    viewModelContext.args(),
                    null
                )
        }

        interface Factory : SgMvRxViewModel.Factory<State, UiModel, ViewModel> {
            override fun create(initialState: State): ViewModel
        }

        /**
         * Turns the configuration into a wrapper once, when the ViewModel is created. Only
         * OnlyOrigin begins as Loading, because its methods must still be fetched.
         */
        init {
            val wrapper = when (val configuration = initialState.configuration) {
                is Configuration.WithoutTopic -> {
                    State.SupportInfoWrapper.SupportInfoDirect(
                        contactMethods = configuration.contactMethods
                    )
                }
                is Configuration.WithTopic -> {
                    State.SupportInfoWrapper.SupportInfoDirect(
                        contactMethods = configuration.contactMethods,
                        topic = UiModel.Topic(
                            configuration.contactTopicTitle,
                            configuration.contactTopicSubtitle,
                            configuration.contactTopicIndex
                        )
                    )
                }
                is Configuration.OnlyOrigin -> {
                    State.SupportInfoWrapper.SupportInfoFromResponse(
                        async = Loading(),
                        failureFallback = configuration.failureFallback
                    )
                }
            }

            // The wrapper is written to state before the request starts, so the Loading state is
            // in place before any response reducer runs.
            setState(SupportInfoStateUpdater(wrapper))

            // Only the response-backed case makes a network call, and its Async results come back
            // through SupportInfoResponseReducer.
            if (wrapper is State.SupportInfoWrapper.SupportInfoFromResponse) {
                supportInfoApi.supportInfo(
                    initialState.configuration.supportOrigin.toSupportSource()
                ).execute(SupportInfoResponseReducer)
            }
        }

        /**
         * Works in two stages: first every kind of state becomes an Async SupportInfoDirect with
         * chat methods filtered out, then that is mapped to a UiModel.
         */
        override fun buildUiModel(state: State): Async<UiModel> {
            // Chat options are only offered when the configuration supports chat
            val chatSupportFilter = ChatSupportMethodFilter(state)

            val supportInfo: Async<State.SupportInfoWrapper.SupportInfoDirect> = when (val supportInfo = state.supportInfo) {
                // A missing wrapper counts as Uninitialized, which the final mapping below shows
                // as Loading.
                null -> Uninitialized
                is State.SupportInfoWrapper.SupportInfoDirect -> Success(
                    supportInfo.copy(
                        contactMethods = supportInfo.contactMethods.filter(chatSupportFilter)
                            .toSet()
                    )
                )
                is State.SupportInfoWrapper.SupportInfoFromResponse -> {
                    when (val wrapped = supportInfo.async) {
                        is Uninitialized -> Uninitialized
                        is Loading -> Loading()
                        is Success -> {
                            // Invoking the Success gives the response, and its message becomes the
                            // screen title.
                            val response = wrapped()
                            Success(
                                State.SupportInfoWrapper.SupportInfoDirect(
                                    title = response.support.message,
                                    contactMethods = response.support.actions.map {
                                        // Each API action becomes the matching contact method. The
                                        // chat method takes the action text and notes, with null
                                        // as its third argument.
                                        when (it) {
                                            is Action.ChatAction -> ContactMethod.ChatContactMethod(
                                                it.text,
                                                it.meta.zendeskNotes,
                                                null
                                            )
                                            is Action.EmailAction -> ContactMethod.EmailContactMethod(
                                                title = it.text,
                                                emailAddress = it.meta.emailAddress,
                                                subject = it.meta.subject,
                                                body = it.meta.body
                                            )
                                            is Action.CallAction -> ContactMethod.CallContactMethod(
                                                title = it.text,
                                                phoneNumber = it.meta.phoneNumber
                                            )
                                        }
                                    }.filter(chatSupportFilter).toSet(),
                                    topic = (state.configuration as? Configuration.WithTopic)?.let { configuration ->
                                        UiModel.Topic(
                                            configuration.contactTopicTitle,
                                            configuration.contactTopicSubtitle,
                                            configuration.contactTopicIndex
                                        )
                                    }
                                )
                            )
                        }
                        is Fail ->
                            Success(
                                State.SupportInfoWrapper.SupportInfoDirect(
                                    contactMethods = supportInfo.failureFallback.filter(chatSupportFilter)
                                        .toSet()
                                )
                            )
                    }
                }
            }

            // Uninitialized and Loading both appear as Loading, so the screen shows progress until
            // data is ready.
            return when (supportInfo) {
                is Uninitialized, is Loading -> Loading()
                is Success -> {
                    val value = supportInfo()

                    Success(
                        UiModel(
                            contactMethods = value.contactMethods,
                            topic = value.topic,
                            title = value.title
                        )
                    )
                }
                is Fail -> Fail(supportInfo.error)
            }
        }
    }

    /**
     * Parcelable so it can be saved together with the fragment state.
     */
    @Parcelize
    data class UiModel(
        val contactMethods: Set<ContactMethod>,
        val topic: Topic?,
        val title: String?
    ) : Parcelable {
        @Parcelize
        data class Topic(
            val title: String,
            val subtitle: String?,
            val index: Int
        ) : Parcelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the container attaches it. The binding is kept so
        // onViewCreated can set up the recycler.
        return SgContactSupportSelectMethodFragmentBinding.inflate(inflater, container, false)
            .also {
                binding = it
            }
            .root
    }

    /**
     * Keeps contactMethods in step with the UiModel: it is cleared for every state except Success,
     * which adds the new model's methods.
     */
    override fun onNewUiModel(uiModel: Async<UiModel>) {
        when (uiModel) {
            Uninitialized -> {
                contactMethods.clear()
            }
            is Loading -> {
                contactMethods.clear()
            }
            is Success -> {
                contactMethods.addAll(uiModel().contactMethods)
            }
            is Fail -> {
                contactMethods.clear()
            }
        }
    }

    override fun buildEpoxyController() = defaultSgMvRxEpoxyController(EpoxyModelsBuilder(fragment = this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection happens here, after the base setup, so the injected lateinit fields must not
        // be read before onViewCreated.
        injector.inject(fragment = this)

        binding.recyclerActions.apply {
            // Adds 12dp of vertical spacing between rows, converted to pixels for the current
            // context, and KeylineExclusionChecker decides which items it skips.
            addItemDecoration(
                GridSpacingItemDecoration.Builder()
                    .setSpacingVertical(
                        12.dpToPx(requireContext())
                    )
                    .setExclusionChecker(KeylineExclusionChecker)
                    .build()
            )
            // A grid with one span and vertical orientation lays items out like a single-column
            // list.
            layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            // The non-null assertion throws if the Epoxy controller has not been created before
            // this point.
            adapter = epoxyController!!.adapter
        }
    }

    companion object {
        /**
         * MvRx reads fragment arguments under this key, so initialState gets the Configuration
         * through viewModelContext.args().
         */
        private const val ARG_CONFIGURATION = "mvrx:arg"

        /**
         * Stores the configuration under the MvRx argument key, so the ViewModel and the
         * configuration property below both read the same value.
         */
        fun newInstance(configuration: Configuration): ContactSupportSelectMethodFragment {
            return ContactSupportSelectMethodFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIGURATION, configuration)
                }
            }
        }
    }

    /**
     * Read lazily from the arguments, so it can only be used once arguments are set, as
     * newInstance does.
     */
    internal val configuration: Configuration by lazy {
        requireArguments().requireParcelable(ARG_CONFIGURATION)
    }
}
