/*
 * Hosts a multi-step payout-method flow: it loads the user's existing payout methods, shows either
 * a personal-info entry page or a method-select page, and swaps in bank-entry and
 * phone-verification pages as child fragments. The child pages call back through the Bridge
 * interfaces, and save requests funnel through one throttled relay that adds the user's phone and
 * sends either an add or an edit request. Whether the edit branch is taken depends on
 * State.initialPayoutMethod, so the select bridge methods set that field before emitting. Load and
 * save subscriptions are bound through rxBinder with id holders kept in the parcelable State, so
 * they can be re-subscribed after restoration. API errors go through an ApiErrorController whose
 * per-category receivers switch to the matching page before showing the error.
 */
package com.galrotro.android.payoutmethods

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import arrow.core.Option
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.sdk.payout.InvalidPayoutEntryException
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.sdk.payout.utilities.PayoutErrorUtil
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.utilities.hasVerifiedPhone
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatus
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.sqrt
import retrofit2.HttpException
import rx.Observable
import rx.Observer
import rx.functions.Func1
import rx.functions.Func2

/**
 * Implements every child page's Bridge, so the child fragments talk only to this host and never to
 * each other.
 */
class PayoutMethodFragment :
    BaseGalroTroFragment<PayoutMethodFragment.State, PayoutMethodFragment.Injector>(),
    PayoutMethodSelectFragment.Bridge,
    PayoutMethodBankEntryFragment.Bridge,
    PayoutMethodInfoEntryFragment.Bridge,
    PhoneVerificationFragment.Bridge {

    @Inject
    lateinit var analytics: PayoutMethodUiAnalytics

    @Inject
    lateinit var rxPayoutMethodStore: RxPayoutMethodStore

    @Inject
    lateinit var rxBinder: RxBinder

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var authLogoutController: AuthLogoutController

    /**
     * Rebuilt by initErrorController on every view creation, so it must not be read before
     * onAfterCreateView has run.
     */
    lateinit var errorController: ApiErrorController

    /**
     * Both views are looked up lazily from the inflated layout, so they can only be touched once
     * the view exists.
     */
    internal val progressBar by findViewLazy<ProgressBar>(R.id.progress_bar)
    internal val childFragmentRoot by findViewLazy<FrameLayout>(R.id.child_fragment_root)

    /**
     * Every add or edit save from the child pages enters here; onCreate subscribes once to
     * throttle the saves and pair them with the current user.
     */
    private val saveRelay: PublishRelay<PayoutMethodRequestBuilder> = PublishRelay.create()

    /**
     * Set either by restoreFragments from tagged child fragments or lazily by the matching show
     * method; the isInitialized checks across the class rely on this.
     */
    lateinit var infoEntryFragment: PayoutMethodInfoEntryFragment
    lateinit var payoutMethodSelectFragment: PayoutMethodSelectFragment
    lateinit var bankEntryFragment: PayoutMethodBankEntryFragment

    /**
     * Survives process death as the fragment's saved state; the two id holders let RxBinder
     * reconnect in-flight load and save streams after restoration.
     */
    data class State(
        var payoutMethodRequestIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var payoutMethodUpdateRequestIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var initialPayoutMethod: PayoutMethod? = null,
        var savedPayoutMethod: PayoutMethod? = null,
        var pendingRequest: PayoutMethodRequestBuilder? = null,
        var pendingRequestType: PayoutMethodUiAnalytics.PayoutMethodRequestType? = null,
        var requireVerifiedPhone: Boolean = false,
        var payoutMethodStatus: ListingPayoutMethodStatus? = null,
        var eligiblePayoutMethods: List<EligiblePayoutMethod>? = null,
        var payoutMethods: List<PayoutMethod>? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    // Reads fields in exactly the order writeToParcel writes them; the two id
                    // holders are always written, so their non-null reads hold, while the other
                    // parcelables may come back null.
                    return State(
                        payoutMethodRequestIdHolder = parcel.readParcelable(State::class.java.classLoader)!!,
                        payoutMethodUpdateRequestIdHolder = parcel.readParcelable(State::class.java.classLoader)!!,
                        initialPayoutMethod = parcel.readParcelable(State::class.java.classLoader),
                        savedPayoutMethod = parcel.readParcelable(State::class.java.classLoader),
                        pendingRequest = parcel.readParcelable(State::class.java.classLoader),
                        pendingRequestType = if (parcel.readInt() != 0) {
                            PayoutMethodUiAnalytics.PayoutMethodRequestType.valueOf(
                                parcel.readString()!!
                            )
                        } else {
                            null
                        },
                        requireVerifiedPhone = parcel.readInt() != 0,
                        payoutMethodStatus = parcel.readParcelable(State::class.java.classLoader),
                        eligiblePayoutMethods = if (parcel.readInt() != 0) {
                            // A non-zero flag is followed by the size and then that many items;
                            // for example flag 1, size 2 reads two EligiblePayoutMethod values
                            // into a list sized 2.
                            val size = parcel.readInt()
                            val list = ArrayList<EligiblePayoutMethod>(size)
                            repeat (size) {
                                list.add(parcel.readParcelable(State::class.java.classLoader)!!)
                            }

                            list
                        } else {
                            null
                        },
                        payoutMethods = if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            val list = ArrayList<PayoutMethod>(size)
                            repeat (size) {
                                list.add(parcel.readParcelable(State::class.java.classLoader)!!)
                            }

                            list
                        } else {
                            null
                        }
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each nullable enum or list is preceded by an int flag (1 present, 0 null) so
         * createFromParcel knows whether more data follows; the enum is stored by name and read
         * back with valueOf.
         */
        @SuppressLint("WriteToParcelMissing")
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(payoutMethodRequestIdHolder, flags)
            parcel.writeParcelable(payoutMethodUpdateRequestIdHolder, flags)
            parcel.writeParcelable(initialPayoutMethod, flags)
            parcel.writeParcelable(savedPayoutMethod, flags)
            parcel.writeParcelable(pendingRequest, flags)
            // The !! cannot fail here because the null check above guards this branch.
            if (pendingRequestType != null) {
                parcel.writeInt(1)
                parcel.writeString(pendingRequestType!!.name)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeInt(if (requireVerifiedPhone) 1 else 0)
            parcel.writeParcelable(payoutMethodStatus, flags)
            // A list of three items writes 1, 3 and then three parcelables; a null list writes
            // only 0, matching the reader's else branch.
            if (eligiblePayoutMethods != null) {
                parcel.writeInt(1)
                parcel.writeInt(eligiblePayoutMethods!!.size)
                eligiblePayoutMethods!!.forEach {
                    parcel.writeParcelable(it, flags)
                }
            } else {
                parcel.writeInt(0)
            }
            if (payoutMethods != null) {
                parcel.writeInt(1)
                parcel.writeInt(payoutMethods!!.size)
                payoutMethods!!.forEach {
                    parcel.writeParcelable(it, flags)
                }
            } else {
                parcel.writeInt(0)
            }
        }
    }

    /**
     * A getter, so each access builds a fresh PayoutMethodSubmitObserver over this fragment; both
     * the new-save path and the restoration path subscribe through it.
     */
    private val submitPayoutObserver: Observer<in Pair<Option<List<PayoutMethod>>, AuthUser>>
        get() = PayoutMethodSubmitObserver(
            this,
            ApiErrorsResponseApiError::class.java,
            logger
        )

    /**
     * Also a getter that returns a new subscriber on every access, so the initial load and a
     * restored load each get their own instance; it drives the loading indicator from onStart and
     * onEnd.
     */
    private val payoutMethodObserver: Observer<Option<List<PayoutMethod>>>
        get() {
            return object : AnalyticsApiSubscriber<Option<List<PayoutMethod>>, ApiErrorsResponseApiError>(
                ApiErrorsResponseApiError::class.java,
                logger
            ) {
                override fun onStart() {
                    showLoading()
                }

                override fun onNext(methods: Option<List<PayoutMethod>>) {
                    // An empty Option leaves state untouched, no initial page is chosen here, and
                    // the onNext returns early.
                    val methodsList = methods.orNull() ?: return
                    val fundingTypes = state.eligiblePayoutMethods?.map {
                        it.type
                    }?.toMutableList() ?: mutableListOf()

                    // The check uses the eligible types from state; when that list is null the
                    // mutable list starts empty, so no method matches and the initial method is
                    // null.
                    if (fundingTypes.contains(PayoutMethodFundingType.VENMO)) {
                        // Venmo eligibility also matches phone and email funding types
                        fundingTypes.add(PayoutMethodFundingType.PHONE)
                        fundingTypes.add(PayoutMethodFundingType.EMAIL)
                    }

                    // The first loaded method whose funding type is eligible becomes the initial
                    // method; with eligible [VENMO] and methods [BANK, PHONE], the list grows to
                    // VENMO, PHONE, EMAIL and the PHONE method is picked.
                    val payoutMethod = methodsList.firstOrNull {
                        fundingTypes.contains(it.funding.type)
                    }

                    setInitialPayoutMethod(methodsList, payoutMethod)
                }

                override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                    showErrors(errors)
                }

                override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
                    handleUnauthorized()
                }

                override fun onHttpError(ex: HttpException, message: String, url: String) {
                    showError(R.string.sg_error_network_issue)
                }

                override fun onUnknownError(e: Throwable) {
                    showError(R.string.sg_error_network_issue)
                }

                override fun onEnd() {
                    hideLoading()
                }

                override fun onAnyError(throwable: Throwable) {
                    logger.e(TAG, "Error fetching payouts", throwable)
                }

                override fun recordAnalyticsError(code: Int, message: String?) {
                    // not recorded for payout loading
                }
            }
        }

    /**
     * Implemented by the parent fragment or the host activity to learn that the flow closed or
     * that a method was chosen.
     */
    interface PayoutMethodFragmentBridge {
        fun onClosePayouts()

        fun onPayoutSelected(method: PayoutMethod)
    }

    internal lateinit var bridge: PayoutMethodFragmentBridge

    /**
     * Defaults to true when the argument or the whole arguments bundle is missing.
     */
    private val closeOnNavigateUp: Boolean
        get() = arguments?.getBoolean(CLOSE_ON_NAVIGATE_UP, true) ?: true

    /**
     * Relies on newInstance having put this serializable; without it the cast to a non-null type
     * throws.
     */
    internal val analyticsContext: PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
        get() = arguments?.getSerializable(PAYOUT_METHOD_ANALYTICS_CONTEXT) as PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext

    /**
     * The parent fragment takes priority over the activity; if neither implements the bridge,
     * attaching fails at once with IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is PayoutMethodFragmentBridge) {
            bridge = parentFragment as PayoutMethodFragmentBridge
        } else if (context is PayoutMethodFragmentBridge) {
            bridge = context
        }
        if (!::bridge.isInitialized) {
            throw IllegalStateException("$parentFragment or $context must implement PayoutMethodFragmentBridge")
        }
    }

    /**
     * The relay pipeline is built once per fragment instance, not per view; withLatestFrom drops
     * any save that arrives before the auth-user stream has emitted.
     */
    override fun onCreate() {
        super.onCreate()

        // Drop saves arriving within 500 ms of the previous one
        saveRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .withLatestFrom(
                authController.authUser().toNullableV1().toObservable(),
                Func2 { requestBuilder: PayoutMethodRequestBuilder, authUser: AuthUser? ->
                    requestBuilder to authUser
                })
            .subscribe(
                { (requestBuilder, authUser) ->
                    try {
                        // A null user throws NullPointerException here, which the final
                        // RuntimeException catch logs; the builder is stored in state before
                        // submitting because both submit methods read it from there.
                        requestBuilder.setPhone(authUser!!.phoneNumber)
                        state.pendingRequest = requestBuilder

                        // Chooses edit when a method was set by editPayout or by the initial load,
                        // and add when submitPayout cleared it.
                        if (state.initialPayoutMethod != null) {
                            submitEditRequest()
                        } else {
                            submitAddRequest()
                        }
                    } catch (invalidInputException: InvalidInputException) {
                        // Input problems are only logged; nothing is shown to the user on this
                        // branch.
                        logger.e(TAG, "Invalid payout input", invalidInputException)
                    } catch (invalidEntryException: InvalidPayoutEntryException) {
                        // Thrown synchronously by the builder's build() inside the submit methods,
                        // so it reaches this catch and is turned into an ApiError shown through
                        // the error routing.
                        logger.e(TAG, "Invalid payout entry", invalidEntryException)
                        errorController.showError(
                            PayoutErrorUtil.mapToApiError(
                                requireContext(),
                                invalidEntryException
                            )
                        )
                    } catch (e: RuntimeException) {
                        // Catches the rest, including the NullPointerException from a missing user
                        // or pending request, and only logs it.
                        logger.e(TAG, "Unknown payout error", e)
                    }
                }
            )
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    /**
     * Builds the first State from the fragment arguments and ensures at least one eligible method
     * exists, always a BANK one when the eligible list is null or empty.
     */
    override fun createInitialState(): State {
        return State().apply {
            requireVerifiedPhone = arguments?.getBoolean(REQUIRE_VERIFIED_PHONE, false) ?: false
            payoutMethodStatus = arguments?.getParcelable(PAYOUT_METHOD_STATUS)
            eligiblePayoutMethods = arguments?.getParcelableArrayList(ELIGIBLE_PAYOUT_METHODS)
            payoutMethods = arguments?.getParcelableArrayList(PAYOUT_METHODS)

            // When no eligible list arrives, a BANK entry is made from the first existing bank
            // method, so its display name, description and image are reused.
            if (eligiblePayoutMethods.isNullOrEmpty()) {
                val payoutMethodsWithBankType = payoutMethods?.firstOrNull {
                    it.funding.type == PayoutMethodFundingType.BANK
                }
                if (payoutMethodsWithBankType != null) {
                    eligiblePayoutMethods = mutableListOf(
                        EligiblePayoutMethod(
                            displayName = payoutMethodsWithBankType.displayName,
                            description = payoutMethodsWithBankType.description,
                            imageUrl = payoutMethodsWithBankType.imageUrl,
                            type = PayoutMethodFundingType.BANK
                        )
                    )
                } else {
                    // With no existing bank method, the entry is filled from string and drawable
                    // resources, which needs an attached context at this point.
                    eligiblePayoutMethods = mutableListOf(
                        EligiblePayoutMethod(
                            displayName = getString(R.string.sg_connect_your_bank),
                            description = getString(R.string.sg_bank_account),
                            imageUrl = DrawableUtil.uriForResource(
                                requireContext(),
                                R.drawable.sg_ic_bank
                            ).toString(),
                            type = PayoutMethodFundingType.BANK
                        )
                    )
                }
            }
            // A method becomes the initial one only when its id equals the
            // SELECTED_PAYOUT_METHOD_ID argument; otherwise it stays null and the flow will load
            // methods from the store.
            initialPayoutMethod = payoutMethods?.firstOrNull {
                it.id == arguments?.getString(SELECTED_PAYOUT_METHOD_ID)
            }
        }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sg_fragment_payouts, container, false)
    }

    /**
     * Builds error routing and reattaches child fragments on every view creation, then acts on
     * whether this is a first creation, a restoration from saved state, or a revival.
     */
    @SuppressLint("CheckResult")
    override fun onAfterCreateView(
        creationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        initErrorController()
        restoreFragments()

        when (creationState) {
            BaseGalroTroFragment.FragmentCreationState.INITIAL -> {
                // The child content stays invisible until hideLoading (or
                // hideLoadingForPhoneVerification) makes it visible again.
                childFragmentRoot.visibility = View.INVISIBLE

                // With no preselected method the store is queried and the load observer chooses
                // the page; otherwise the select page is shown right away without a network call.
                if (state.initialPayoutMethod == null) {
                    rxPayoutMethodStore
                        .payoutMethod()
                        .observeOn(rxBinder.main())
                        .compose(
                            rxBinder.bind(
                                this,
                                state.payoutMethodRequestIdHolder
                            )
                        )
                        .subscribe(payoutMethodObserver)
                } else {
                    // The select page is committed before loading is hidden so the content fades
                    // in with a page already in place.
                    selectInitialPage()

                    // Hide loading on the next frame, after the initial page is shown
                    childFragmentRoot.post {
                        hideLoading()
                    }
                }
            }
            // Restoration only re-subscribes to streams still tracked by rxBinder; a holder id of
            // -1 means there is nothing to reconnect.
            BaseGalroTroFragment.FragmentCreationState.RESTORATION -> {
                if (state.payoutMethodRequestIdHolder.id != -1) {
                    rxBinder
                        .getCachedObservable<Option<List<PayoutMethod>>>(state.payoutMethodRequestIdHolder.id)
                        .compose(
                            rxBinder.bind(
                                this,
                                state.payoutMethodRequestIdHolder
                            )
                        )
                        .subscribe(payoutMethodObserver)
                }

                // Reconnects a save that was in flight when state was saved, so its result still
                // reaches the submit observer.
                if (state.payoutMethodUpdateRequestIdHolder.id != -1) {
                    rxBinder
                        .getCachedObservable<Pair<Option<List<PayoutMethod>>, AuthUser>>(state.payoutMethodUpdateRequestIdHolder.id)
                        .compose(
                            rxBinder.bind(
                                this,
                                state.payoutMethodUpdateRequestIdHolder
                            )
                        )
                        .subscribe(submitPayoutObserver)
                }

                // Hide loading on the next frame
                childFragmentRoot.post {
                    hideLoading()
                }
            }
            // The fragment and its children survived, so only the loading indicator needs hiding.
            BaseGalroTroFragment.FragmentCreationState.REVIVAL -> {
                // Hide loading on the next frame
                childFragmentRoot.post {
                    hideLoading()
                }
            }
            else -> {}
        }
    }

    /**
     * Reattaches the lateinit fields to child fragments the child manager recreated, so the show
     * methods reuse those instances instead of building duplicates that would replace them.
     */
    private fun restoreFragments() {
        // If there are fragments on back stack, restore them from child fragment manager
        val infoEntryFragment =
            childFragmentManager.findFragmentByTag("PayoutMethodInfoEntryFragment")
        if (infoEntryFragment is PayoutMethodInfoEntryFragment) {
            this.infoEntryFragment = infoEntryFragment
        }

        val payoutMethodSelectFragment =
            childFragmentManager.findFragmentByTag("PayoutMethodSelectFragment")
        if (payoutMethodSelectFragment is PayoutMethodSelectFragment) {
            this.payoutMethodSelectFragment = payoutMethodSelectFragment
        }

        val bankEntryFragment =
            childFragmentManager.findFragmentByTag("PayoutMethodBankEntryFragment")
        if (bankEntryFragment is PayoutMethodBankEntryFragment) {
            this.bankEntryFragment = bankEntryFragment
        }
    }

    /**
     * Order of loading matters: this reads state.initialPayoutMethod, so callers must set it
     * first.
     */
    private fun selectInitialPage() {
        if (state.initialPayoutMethod == null) {
            showPayoutInfoEntry()
        } else {
            showPayoutMethodSelect()
        }
    }

    /**
     * Each receiver first navigates to its page and then shows the error on that page's fragment;
     * resetError does nothing until that page exists and is added.
     */
    private fun initErrorController() {
        val infoEntryReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
            override fun showError(apiError: ApiError?) {
                if (apiError == null) {
                    return
                }

                // showPayoutInfoEntry always initializes infoEntryFragment, so the call on the
                // next line cannot hit an uninitialized field.
                showPayoutInfoEntry()
                infoEntryFragment.showError(apiError)
            }

            override fun resetError() {
                // Guarded because a reset can arrive before this page was ever created or while it
                // is not in the container.
                if (::infoEntryFragment.isInitialized && infoEntryFragment.isAdded) {
                    infoEntryFragment.resetError()
                }
            }
        }

        val payoutSelectReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
            override fun showError(apiError: ApiError?) {
                if (apiError == null) {
                    return
                }

                showPayoutMethodSelect()
                payoutMethodSelectFragment.showError(apiError)
            }

            override fun resetError() {
                if (::payoutMethodSelectFragment.isInitialized && payoutMethodSelectFragment.isAdded) {
                    payoutMethodSelectFragment.resetError()
                }
            }
        }
        val bankEntryReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
            override fun showError(apiError: ApiError?) {
                if (apiError == null) {
                    return
                }

                showBankEntry()
                bankEntryFragment.showError(apiError)
            }

            override fun resetError() {
                if (::bankEntryFragment.isInitialized && bankEntryFragment.isAdded) {
                    bankEntryFragment.resetError()
                }
            }
        }
        // Routing: general, IDENTITY and PAYOUT_METHOD errors go to the info page, BANK errors to
        // bank entry, and VENMO and FUNDING errors to the select page.
        errorController = ApiErrorController(TAG, logger)
        // Set default general error receiver
        errorController.setGeneralReceiver(infoEntryReceiver)
        // Set category receivers
        errorController.setCategoryGeneralReceiver(
            ApiErrorCategory.IDENTITY,
            infoEntryReceiver
        )
        errorController.setCategoryGeneralReceiver(
            ApiErrorCategory.PAYOUT_METHOD,
            infoEntryReceiver
        )
        errorController.setCategoryGeneralReceiver(
            ApiErrorCategory.BANK,
            bankEntryReceiver
        )
        errorController.setCategoryGeneralReceiver(
            ApiErrorCategory.VENMO,
            payoutSelectReceiver
        )
        errorController.setCategoryGeneralReceiver(
            ApiErrorCategory.FUNDING,
            payoutSelectReceiver
        )
    }

    // region PayoutMethodInfoEntryFragment.Bridge
    override fun onContinueClick(validatedFields: PayoutMethodRequestBuilder) {
        // If the select page is already added, the fields are applied immediately; otherwise they
        // are applied when the replace transaction commits.
        showPayoutMethodSelect {
            // Apply the fields once the select page is committed
            payoutMethodSelectFragment.setUpdatedPersonalInfo(validatedFields)
        }
    }
    // endregion

    // region PayoutMethodSelectFragment.Bridge
    override fun submitPayout(requestBuilder: PayoutMethodRequestBuilder) {
        // Clearing the initial method makes the save pipeline take the add branch.
        state.initialPayoutMethod = null
        saveRelay.call(requestBuilder)
    }

    override fun editPayout(
        payoutMethod: PayoutMethod,
        editRequestBuilder: PayoutMethodRequestBuilder
    ) {
        // Setting the method here makes the save pipeline take the edit branch, and
        // getEditPayoutStream sends this same method.
        state.initialPayoutMethod = payoutMethod
        saveRelay.call(editRequestBuilder)
    }

    /**
     * The chosen method is kept in state so onPhoneVerified can report it after the detour through
     * phone verification; the subscription is disposed with this fragment's lifecycle.
     */
    override fun usePayout(payoutMethod: PayoutMethod) {
        state.savedPayoutMethod = payoutMethod
        authController.authUser()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { authUser ->
                checkPhoneVerificationAndClose(payoutMethod, authUser.orNull()!!)
            }
    }

    /**
     * Example: requireVerifiedPhone true and an unverified user opens verification and shows the
     * content; otherwise the loading indicator fades and the parent is told which method was
     * chosen.
     */
    internal fun checkPhoneVerificationAndClose(newMethod: PayoutMethod, user: AuthUser) {
        if (state.requireVerifiedPhone && !user.hasVerifiedPhone()) {
            openVerifyPhone(user.phoneNumber)

            hideLoadingForPhoneVerification()
        } else {
            hideLoadingForFinish {
                bridge.onPayoutSelected(newMethod)
            }
        }
    }

    /**
     * The listener removes itself on the first back-stack change, so it fires once, after the pop
     * below returns from bank entry to the select page.
     */
    override fun addBank(
        routing: ProtectedString,
        account: ProtectedString
    ) {
        childFragmentManager.addOnBackStackChangedListener(object :
            FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                childFragmentManager.removeOnBackStackChangedListener(this)

                // Continue executing once we have navigated back to select for bank entry
                payoutMethodSelectFragment.setUpdatedBankInfo(routing, account)
            }
        })
        // Bank entry is the only page these methods add to the back stack before phone
        // verification, so this pop returns to the page beneath it.
        childFragmentManager.popBackStack()
    }

    /**
     * Works like onContinueClick in reverse: the pending fields go to the info page once it is
     * committed, or at once if it is already shown.
     */
    override fun editPersonalInfo(pendingRequestBuilder: PayoutMethodRequestBuilder) {
        showPayoutInfoEntry {
            // Continue executing once we have navigated to info entry
            infoEntryFragment.setUpdatedFields(pendingRequestBuilder)
        }
    }

    /**
     * Bank entry is pushed on the back stack, so back or addBank returns to the previous page.
     */
    override fun editBankInfo() {
        showBankEntry()
    }
    // endregion

    // region Navigation
    private fun showPayoutInfoEntry(onCommit: () -> Unit = { }) {
        // Created once per fragment instance from the current initial method; later calls reuse
        // that instance, so later changes to state do not reach it.
        if (!::infoEntryFragment.isInitialized) {
            infoEntryFragment =
                PayoutMethodInfoEntryFragment.newInstance(
                    analyticsContext,
                    state.initialPayoutMethod,
                    closeOnNavigateUp
                )
        }
        val fragment = infoEntryFragment
        // Already showing, so there is no transaction and the callback runs synchronously.
        if (fragment.isAdded) {
            onCommit()
            return
        }

        // Not added to the back stack, so replacing the container drops the previous page rather
        // than keeping it for back navigation.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.sg_animation_appears_from_right,
                R.anim.sg_animation_disappears_to_left,
                R.anim.sg_animation_appears_from_left,
                R.anim.sg_animation_disappears_to_right
            )
            .replace(R.id.child_fragment_root, fragment, "PayoutMethodInfoEntryFragment")
            .runOnCommit {
                onCommit()
            }
            .commit()
    }

    /**
     * The select page captures eligible methods, loaded methods, the initial method and status at
     * first creation; like the info page, it is not put on the back stack.
     */
    private fun showPayoutMethodSelect(onCommit: () -> Unit = {}) {
        if (!::payoutMethodSelectFragment.isInitialized) {
            payoutMethodSelectFragment = PayoutMethodSelectFragment.newInstance(
                analyticsContext,
                state.eligiblePayoutMethods,
                state.payoutMethods,
                state.initialPayoutMethod,
                state.payoutMethodStatus,
                closeOnNavigateUp
            )
        }
        val fragment = payoutMethodSelectFragment
        if (fragment.isAdded) {
            onCommit()
            return
        }

        // Popping back to this page plays no animation, since both pop animations are the empty
        // one.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.sg_animation_appears_from_right,
                R.anim.sg_animation_disappears_to_left,
                R.anim.sg_nothing,
                R.anim.sg_nothing
            )
            .replace(R.id.child_fragment_root, fragment, "PayoutMethodSelectFragment")
            .runOnCommit {
                onCommit()
            }
            .commit()
    }

    /**
     * No commit callback is offered, unlike the other two pages; callers that need the page ready
     * must not depend on it.
     */
    private fun showBankEntry() {
        if (!::bankEntryFragment.isInitialized) {
            bankEntryFragment = PayoutMethodBankEntryFragment.newInstance(analyticsContext)
        }
        val fragment = bankEntryFragment
        if (fragment.isAdded) {
            return
        }

        // Added to the back stack so onBackNavigation and addBank can pop back to the previous
        // page.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.sg_animation_appears_from_right,
                R.anim.sg_animation_disappears_to_left,
                R.anim.sg_animation_appears_from_left,
                R.anim.sg_animation_disappears_to_right
            )
            .replace(R.id.child_fragment_root, fragment, "PayoutMethodBankEntryFragment")
            .addToBackStack(null)
            .commit()
    }
    // endregion

    // region Bridges
    override fun onCloseNavigation() {
        bridge.onClosePayouts()
    }

    override fun onBackNavigation() {
        // With entries on the child back stack, back pops inside this flow. Otherwise the whole
        // payout screen is popped from the parent.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            // Only process back navigation if there is nothing else in child fragment manager
            parentFragmentManager.popBackStack()
        }
    }
    //endregion

    override fun onPause() {
        super.onPause()

        // The keyboard is hidden only when the activity is finishing, not on every pause.
        if (isActivityFinishing()) {
            KeyboardUtils.hideKeyboard(view?.findFocus())
        }
    }

    /**
     * Must run after pendingRequest is set, as the save pipeline does; build() runs eagerly inside
     * Observable.just, so an invalid entry throws here rather than inside the stream.
     */
    @SuppressLint("CheckResult")
    @Throws(InvalidPayoutEntryException::class)
    private fun submitAddRequest() {
        state.pendingRequestType = PayoutMethodUiAnalytics.PayoutMethodRequestType.ADD
        val pendingRequest = state.pendingRequest!!
        // The store call runs on the background scheduler and the result is paired with the
        // current user before reaching the main thread.
        Observable.just(pendingRequest.build())
            .flatMap { request: PayoutMethodRequest ->
                getAddPayoutStream(
                    request
                )
            }
            .withLatestFrom(
                authController.authUser().toNullableV1().map(Func1 { user: AuthUser? -> user!! })
                    .toObservable(),
                Func2 { methods: Option<List<PayoutMethod>>, user: AuthUser -> methods to user }
            )
            .observeOn(rxBinder.main())
            .compose(rxBinder.bind(this, state.payoutMethodUpdateRequestIdHolder))
            .subscribe(submitPayoutObserver)
    }

    /**
     * Same pipeline as the add path, differing only in the request type recorded and the store
     * call; both bind to the update id holder so only one save is tracked at a time.
     */
    @SuppressLint("CheckResult")
    @Throws(InvalidPayoutEntryException::class)
    private fun submitEditRequest() {
        state.pendingRequestType = PayoutMethodUiAnalytics.PayoutMethodRequestType.EDIT
        val pendingRequest = state.pendingRequest!!
        Observable.just(pendingRequest.build())
            .flatMap { request: PayoutMethodRequest ->
                getEditPayoutStream(
                    request
                )
            }
            .withLatestFrom(
                authController.authUser().toNullableV1().map(Func1 { user: AuthUser? -> user!! })
                    .toObservable(),
                Func2 { methods: Option<List<PayoutMethod>>, user: AuthUser -> methods to user }
            )
            .observeOn(rxBinder.main())
            .compose(rxBinder.bind(this, state.payoutMethodUpdateRequestIdHolder))
            .subscribe(submitPayoutObserver)
    }

    /**
     * Subscription runs on the background scheduler; the callers move results back to the main
     * thread.
     */
    private fun getAddPayoutStream(
        request: PayoutMethodRequest
    ): Observable<Option<List<PayoutMethod>>> {
        return rxPayoutMethodStore.addPayoutMethod(request)
            .subscribeOn(rxBinder.background())
    }

    private fun getEditPayoutStream(
        request: PayoutMethodRequest
    ): Observable<Option<List<PayoutMethod>>> {
        // Needs a non-null initial method, which the save pipeline only guarantees when it chose
        // the edit branch.
        return rxPayoutMethodStore.editPayoutMethod(
            state.initialPayoutMethod!!,
            request
        )
            .subscribeOn(rxBinder.background())
    }

    /**
     * Shows the verification page at most once: if a fragment with that tag already exists,
     * nothing is committed.
     */
    private fun openVerifyPhone(phoneNumber: String?) {
        if (childFragmentManager.findFragmentByTag("PhoneVerificationFragment") != null) {
            return
        }

        // The named back-stack entry lets onClosePhoneVerification pop verification and everything
        // pushed after it in one step.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.sg_animation_appears_from_right,
                R.anim.sg_animation_disappears_to_left,
                R.anim.sg_animation_appears_from_left,
                R.anim.sg_animation_disappears_to_right
            )
            .replace(
                R.id.child_fragment_root,
                PhoneVerificationFragment.newInstance(phoneNumber),
                "PhoneVerificationFragment"
            )
            .addToBackStack(PHONE_VERIFICATION_OPEN_STATE)
            .commit()
    }

    // region PhoneVerificationFragment.Bridge
    override fun onPhoneVerified(authUser: AuthUser) {
        // Relies on usePayout having stored the chosen method before verification was opened.
        bridge.onPayoutSelected(state.savedPayoutMethod!!)
    }

    override fun onClosePhoneVerification() {
        // POP_BACK_STACK_INCLUSIVE removes the named entry itself too, returning to the page shown
        // before verification.
        childFragmentManager.popBackStack(
            PHONE_VERIFICATION_OPEN_STATE,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }
    // endregion

    internal fun handleUnauthorized() {
        // Log out on the main thread
        activity?.window?.decorView?.post {
            // Posted to the window's decor view; when the fragment has no activity the chain stops
            // and logout never runs.
            authLogoutController.logOut(false)
        }
    }

    internal fun showErrors(errors: List<ApiError>?) {
        // A null list shows nothing; an empty list is still passed on.
        if (errors == null) return

        errorController.showErrors(errors)
    }

    /**
     * State is updated before selectInitialPage runs, since that method picks the page from
     * state.initialPayoutMethod.
     */
    private fun setInitialPayoutMethod(methodsList: List<PayoutMethod>, method: PayoutMethod?) {
        state.initialPayoutMethod = method
        state.payoutMethods = methodsList

        analytics.trackPayoutLoad(analyticsContext, method = method)
        selectInitialPage()
    }

    /**
     * Waits until the progress bar has been laid out, because the reveal radius depends on its
     * measured width.
     */
    internal fun showLoading() {
        ViewUtils.runWhenLaidOut(progressBar, showLoadingRunnable)
    }

    /**
     * Held as a field so the same callback instance is reused for every show call.
     */
    private var showLoadingRunnable: () -> Unit = ShowLoadingCallback(this)

    /**
     * Holds the fragment weakly, so a layout callback still pending does not keep a destroyed
     * fragment reachable; if it has been collected, nothing happens.
     */
    private class ShowLoadingCallback(
        reference: PayoutMethodFragment,
    ) : () -> Unit {
        private val fragmentReference = WeakReference(reference)

        override fun invoke() {
            fragmentReference.get()?.run {
                // Example: width 200 and paddingRight 20 give toEdge 180, and sqrt(180*180 + 2) ≈
                // 180.006 truncates to a radius of 180.
                val toEdge = progressBar.width - progressBar.paddingRight
                val revealRadius =
                    sqrt(toEdge * toEdge + 2.0).toInt()

                // make sure start happens on frame
                ViewUtils.doOnNextFrame {
                    // The reveal grows from the left edge at the top padding, from radius 0 to the
                    // computed radius over 240 ms.
                    val anim = ViewAnimationUtils.createCircularReveal(
                        progressBar,
                        0,
                        progressBar.paddingTop,
                        0f,
                        revealRadius.toFloat()
                    )
                        .setDuration(240)
                    anim.setInterpolator(DecelerateInterpolator())
                    anim.start()

                    // The pressed state set here is cleared again by the hide callback's end
                    // action.
                    progressBar.isPressed = true
                }
            }
        }
    }

    /**
     * Like showLoading, waits for layout so the fade starts on a laid-out view.
     */
    internal fun hideLoading() {
        ViewUtils.runWhenLaidOut(progressBar, hideLoading)
    }

    private val hideLoading: () -> Unit = PayoutMethodFragmentHideLoading(this)

    /**
     * Also holds the fragment weakly; the fade starts on the next frame and, once done, clears the
     * pressed state only if the fragment still has an activity and the bar is still attached.
     */
    private class HideLoadingCallback(
        reference: PayoutMethodFragment
    ) : () -> Unit {
        private val fragmentReference = WeakReference(reference)
        override fun invoke() {
            fragmentReference.get()?.run {
                // make sure start happens on frame
                ViewUtils.doOnNextFrame {
                    progressBar.animate()
                        .alpha(0f)
                        .withEndAction {
                            if (activity != null && progressBar.parent != null) {
                                progressBar.isPressed = false
                            }
                        }
                        .setInterpolator(DecelerateInterpolator())
                }
            }
        }
    }

    /**
     * The callback runs only when the fade ends, so the parent is told about the selection after
     * the indicator has disappeared.
     */
    internal fun hideLoadingForFinish(onFinish: () -> Unit) {
        progressBar.animate()
            .alpha(0f)
            .withEndAction(onFinish)
            .setInterpolator(DecelerateInterpolator())
    }

    /**
     * Used instead of hideLoading when verification opens; it forces the content visible because
     * it may still be invisible from the initial creation.
     */
    private fun hideLoadingForPhoneVerification() {
        // Starting at alpha 0 with no translation lets the content fade in while the progress bar
        // fades out.
        childFragmentRoot.visibility = View.VISIBLE
        childFragmentRoot.alpha = 0f
        childFragmentRoot.translationY = 0f

        progressBar.animate()
            .alpha(0f)
            .setInterpolator(DecelerateInterpolator())
        childFragmentRoot.animate()
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
    }

    /**
     * Converted once, on first read, from 128 dp using the current context, so it must not be read
     * before attach.
     */
    internal val contentAnimationViewTranslationY by lazy {
        128f.dpToPx(requireContext())
    }

    /**
     * Left empty, so this fragment reports no screen view of its own.
     */
    override fun trackScreenView() {
        // no-op
    }

    /**
     * Builds a 422 error tagged with the BANK category, which the error routing set up in
     * initErrorController sends to the bank entry page.
     */
    fun getBankEntryError(): ApiError {
        return ApiError.Builder(
            errorCode = ErrorCode.HTTP_422_UNPROCESSABLE_ENTITY,
            message = getString(R.string.sg_bank_error)
        )
            .setCategory(ApiErrorCategory.BANK)
            .build()
    }

    /**
     * Extends every child page's injector, so one component can inject this host and all its
     * pages.
     */
    interface Injector : PayoutMethodBankEntryFragment.Injector,
        PayoutMethodInfoEntryFragment.Injector,
        PayoutMethodSelectFragment.Injector,
        PhoneVerificationFragment.Injector {
        fun inject(fragment: PayoutMethodFragment)
    }

    companion object {
        const val TAG = "PayoutMethodFragment"

        /**
         * Name of the back-stack entry pushed with the verification page and popped inclusively on
         * close.
         */
        const val PHONE_VERIFICATION_OPEN_STATE = "open_phone_verification"

        const val CLOSE_ON_NAVIGATE_UP = "CLOSE_ON_NAVIGATE_UP"
        const val ELIGIBLE_PAYOUT_METHODS = "ELIGIBLE_PAYOUT_METHODS"
        const val PAYOUT_METHODS = "PAYOUT_METHODS"
        const val SELECTED_PAYOUT_METHOD_ID = "SELECTED_PAYOUT_METHOD_ID"
        const val PAYOUT_METHOD_ANALYTICS_CONTEXT = "PAYOUT_METHOD_ANALYTICS_CONTEXT"
        const val REQUIRE_VERIFIED_PHONE = "REQUIRE_VERIFIED_PHONE"
        const val PAYOUT_METHOD_STATUS = "PAYOUT_METHOD_STATUS"

        /**
         * Arguments are stored in the bundle that createInitialState and the property getters read
         * back; the analytics context has no default and is always put.
         */
        @JvmOverloads
        fun newInstance(
            verifiedPhoneStateRequired: Boolean,
            payoutMethodStatus: ListingPayoutMethodStatus? = null,
            payoutMethods: List<PayoutMethod>? = emptyList(),
            eligiblePayoutMethods: List<EligiblePayoutMethod>? = emptyList(),
            selectedPayoutMethodId: String? = null,
            payoutMethodsAnalyticsContext: PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext,
            closeOnNavigateUp: Boolean = true
        ): PayoutMethodFragment {
            val fragment = PayoutMethodFragment()
            val bundle = Bundle()
            bundle.putBoolean(REQUIRE_VERIFIED_PHONE, verifiedPhoneStateRequired)
            bundle.putParcelable(PAYOUT_METHOD_STATUS, payoutMethodStatus)
            // Null lists are stored as empty lists, so createInitialState sees an empty eligible
            // list and adds a BANK entry.
            bundle.putParcelableArrayList(PAYOUT_METHODS, ArrayList(payoutMethods ?: emptyList()))
            bundle.putParcelableArrayList(ELIGIBLE_PAYOUT_METHODS, ArrayList(eligiblePayoutMethods ?: emptyList()))
            bundle.putString(SELECTED_PAYOUT_METHOD_ID, selectedPayoutMethodId)
            bundle.putSerializable(
                PAYOUT_METHOD_ANALYTICS_CONTEXT,
                payoutMethodsAnalyticsContext
            )
            bundle.putBoolean(CLOSE_ON_NAVIGATE_UP, closeOnNavigateUp)
            fragment.arguments = bundle

            return fragment
        }
    }
}
