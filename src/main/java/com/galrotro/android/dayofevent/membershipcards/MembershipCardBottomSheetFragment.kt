/*
 * Shows a membership card in a full-height bottom sheet whose contents are an Epoxy list rebuilt
 * from view-model state. Whenever MvRx calls invalidate, render turns the state into an Async UI
 * model with MembershipCardUiModelFactory, and then into Epoxy models with
 * MembershipCardEpoxyTransformer. The fragment is also the listener for those models: content
 * clicks go through GenericContentClickHandler, and error retries ask the view model to load
 * again. onCreate must set up the redirector before any click arrives, because onClick reads that
 * lateinit field.
 */
package com.galrotro.android.dayofevent.membershipcards

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.generic.content.navigation.ClickHandlerNavigatorImpl
import com.galrotro.android.dayofevent.membershipcards.databinding.SgFragmentMembershipCardBinding
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardErrorView
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.mvrx.SgMvRxBottomSheetDialogFragment
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.BottomSheetDialogFragmentUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.domain.common.model.content.GenericContent
import javax.inject.Inject

/**
 * Implements both listener interfaces, so the Epoxy rows built in render call straight back into
 * this fragment.
 */
public class MembershipCardBottomSheetFragment :
    SgMvRxBottomSheetDialogFragment(),
    GenericContentEpoxyTransformer.Listener,
    MembershipCardErrorView.RetryListener {

    @Inject
    public lateinit var analytics: MembershipCardAnalytics

    /**
     * Created in onCreate from the child fragment manager and passed to the navigator that each
     * click builds.
     */
    private lateinit var authenticatedRedirector: AuthenticatedRedirector
    /**
     * Assigned in onCreateView, so render can only run once the view exists.
     */
    private lateinit var binding: SgFragmentMembershipCardBinding
    private val viewModel: MembershipCardViewModel by fragmentViewModel()

    /**
     * Created on the first click and reused afterwards; it holds the application context rather
     * than the activity.
     */
    public val customTabsController: CustomTabsControllerImpl by lazy { CustomTabsControllerImpl(this, requireContext().applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject analytics field before any other code in this fragment runs.
        requireContext().getViewInjector().inject(this)
        authenticatedRedirector = MembershipCardAuthenticatedRedirector(
            fragmentManager = childFragmentManager
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent; the returned root becomes the sheet content.
        binding = SgFragmentMembershipCardBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws the current state as soon as the binding exists, without waiting for invalidate.
        withState(viewModel, ::render)
    }

    override fun invalidate() {
        withState(viewModel, ::render)
    }

    /**
     * Example: a Loading value with no header gives a single full-height loading row, and a later
     * Success replaces it with the header followed by the notes.
     */
    public fun render(state: MembershipCardState) {
        val uiModelAsync: Async<MembershipCardUiModel> = MembershipCardUiModelFactory.from(state)
        val models: List<EpoxyModel<*>> = MembershipCardEpoxyTransformer.buildModels(uiModel = uiModelAsync, genericContentListener = this, retryListener = this)
        binding.recyclerView.setModels(models)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, after onCreateDialog has built the dialog that holds the sheet.
        val sheet = BottomSheetDialogFragmentUtils.getBottomSheet(this)
        // This ensures that the bottom sheet is full screen
        sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // This skips the collapsed state
        BottomSheetDialogFragmentUtils.getBehavior(this).skipCollapsed = true
    }

    override fun retry() {
        // The resulting state change reaches the list through invalidate and render.
        viewModel.load()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Supplies the dialog that onStart then stretches to full height.
        return RoundedCornerBottomSheetDialog(requireContext())
    }

    /**
     * Builds a new navigator for each click, sharing the lazy tabs controller and the redirector.
     * action may be null and is passed on unchanged. The trailing lambda shows a 4000 ms
     * unknown-error snackbar on this fragment's view.
     */
    override fun onClick(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?) {
        GenericContentClickHandler.handleClick(
            fragment = this,
            navigator = ClickHandlerNavigatorImpl(customTabsController = customTabsController, authenticatedRedirector = authenticatedRedirector),
            data = action
        ) {
            ViewUtils.makeErrorSnackbar(
                view,
                R.string.sg_error_unknown,
                DURATION_ERROR_MESSAGE_MS
            ).show()
        }
    }

    public companion object {
        private const val ARG_CARD_ID = "card_id"
        private const val ARG_CARD = "card"
        /**
         * Snackbar duration in milliseconds, so 4000 is four seconds.
         */
        private const val DURATION_ERROR_MESSAGE_MS = 4000

        /**
         * Stores the id and the optional card under the keys the two getters below read back. The
         * card stays null unless the caller passes one.
         */
        public fun newInstance(
            cardId: String,
            card: MyTicketsCard? = null
        ): MembershipCardBottomSheetFragment {
            return MembershipCardBottomSheetFragment().also {
                it.arguments = bundleOf(
                    ARG_CARD_ID to cardId,
                    ARG_CARD to card
                )
            }
        }

        /**
         * Returns null when the fragment or its arguments are null, or when no id was stored.
         */
        public fun getMembershipCardId(fragment: Fragment?): String? = fragment?.arguments?.getString(ARG_CARD_ID)

        /**
         * Returns null when newInstance was called without a card.
         */
        public fun getMyTicketsCard(fragment: Fragment?): MyTicketsCard? = fragment?.arguments?.getParcelable(ARG_CARD)
    }
}
