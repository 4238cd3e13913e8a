/*
 * Shows the user's ticket feed and turns actions on it into presenter, navigator or router calls.
 * The presenter gets this view in onStart and loses it in onStop; while bound, it calls render
 * with each view model. render picks the multi-state view's state from the auth user and the count
 * of non-excluded content, then hands the output to MyTicketsEpoxyTransformer and sets the
 * resulting models on one SimpleEpoxyController. Taps in the list come back through the
 * transformer's Listener callbacks, several of which log analytics before acting. Outside
 * onCreateCustomView, views are reached only through the nullable binding, which lives from view
 * creation to onDestroyView.
 */
package com.galrotro.android.dayofevent.mytickets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.databinding.SgMyTicketsFragmentBinding
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsView
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsViewModel
import com.galrotro.android.dayofevent.mytickets.mvp.OnNavigationClickEvent
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import javax.inject.Inject

/**
 * The My Tickets screen: the feed of the user's events, cards, prompts, incoming transfers and
 * uploaded ticket files, with pull to refresh and the signed-out and no-tickets states. The
 * presenter pushes each [MyTicketsViewModel]; the transformer turns it into Epoxy models.
 */
class MyTicketsBuzzfeedFragment :
    BaseGalroTroFragment<Parcelable, MyTicketsBuzzfeedFragmentComponent>(),
    MyTicketsView,
    MyTicketsEpoxyTransformer.Listener {

    @Inject
    lateinit var presenter: MyTicketsPresenter

    @Inject
    lateinit var analytics: MyTicketsAnalytics

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var router: MyTicketsRouter

    @Inject
    lateinit var featureDelegate: MyTicketsFeatureDelegate

    @Inject
    lateinit var navigator: DayOfEventNavigator

    @Inject
    lateinit var authLogoutController: AuthLogoutController

    @Inject
    lateinit var contextThemeWrapperHelper: ContextThemeWrapperHelper

    @Inject
    lateinit var crashReporter: CrashReporter

    /**
     * Set in onCreateCustomView and cleared in onDestroyView. Methods the presenter may call after
     * the view is gone check it before touching views.
     */
    private var binding: SgMyTicketsFragmentBinding? = null
    private lateinit var transformer: MyTicketsEpoxyTransformer
    /**
     * One controller for the fragment's whole life. Its adapter is set on each new RecyclerView,
     * and render replaces its models on every call.
     */
    private val epoxyController = SimpleEpoxyController()

    /**
     * Keys returned by the feature delegate for the logged-out and no-tickets states. render
     * passes them to transitionTo, and checkNotNull throws if they were never set.
     */
    private var loggedOutStateKey: String? = null
    private var noTicketsStateKey: String? = null

    override fun generateFragmentComponent(host: Any?): MyTicketsBuzzfeedFragmentComponent {
        // A host that provides the component wins. Otherwise the view component from the context
        // is used, and the cast throws if it is not a provider.
        val provider = host as? MyTicketsBuzzfeedFragmentComponentProvider
            ?: GalroTroDaggerUtils.getViewComponent(requireContext()) as MyTicketsBuzzfeedFragmentComponentProvider
        return provider.newMyTicketsBuzzfeedFragmentComponent()
    }

    override fun injectSelf(injector: MyTicketsBuzzfeedFragmentComponent) {
        injector.inject(this)
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are inflated with a context wrapped by contextThemeWrapperHelper. The transformer,
        // rebuilt with each new view, gets the root's wrapped context too and uses this fragment
        // as its click Listener.
        val themedInflater = inflater.cloneInContext(contextThemeWrapperHelper.wrap(requireContext()))
        val binding = SgMyTicketsFragmentBinding.inflate(themedInflater, container, false)
        this.binding = binding
        transformer = MyTicketsEpoxyTransformer(binding.root.context, this)

        binding.recycler.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recycler.adapter = epoxyController.adapter
        // Pull to refresh only asks the presenter to reload. The spinner afterwards follows
        // render, which ties isRefreshing to the Loading state.
        binding.swipeRefresh.setListener { presenter.reload() }

        // No navigation icon and no second action. Action one is the only handler that does
        // anything, opening the transactions screen.
        binding.ticketsHeaderView.setShowNavigation(false)
        binding.ticketsHeaderView.setActionTwoVisibility(false)
        binding.ticketsHeaderView.setData(title = getString(R.string.sg_my_tickets_title))
        binding.ticketsHeaderView.listener = object : BrandToolbarHeaderView.Listener {
            override fun onClickNavigation() = Unit
            override fun onClickActionOne() = navigator.navigate(DayOfEventScreen.MyTickets.Transactions)
            override fun onClickActionTwo() = Unit
            override fun setAccentColor(color: Int) = Unit
        }

        // Both empty states are prepared up front and their keys kept. Their lambdas navigate to
        // sign-in, discovery or add-tickets.
        loggedOutStateKey = featureDelegate.warmupLoggedOutState(binding.multiStateView) {
            navigator.navigate(DayOfEventScreen.MyTickets.Auth)
        }
        noTicketsStateKey = featureDelegate.warmupNoTicketsState(
            binding.multiStateView,
            onClickToFindTickets = { navigator.navigate(DayOfEventScreen.RootDiscovery) },
            onClickToAddTickets = { navigator.navigate(DayOfEventScreen.MyTickets.AddTickets) },
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        presenter.bind(this)
    }

    override fun trackScreenView() {
        analytics.onScreenView()
    }

    /**
     * The presenter postpones this list's enter transition as an event's tickets open over it; its
     * views stay laid out while hidden, so it starts here, else going back would wait for it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) startPostponedEnterTransition()
    }

    /**
     * Unbinding happens before super.onStop, so the presenter lets go of this view first.
     */
    override fun onStop() {
        presenter.unbind()
        super.onStop()
    }

    /**
     * Clearing binding keeps render and renderError away from views of a destroyed hierarchy. The
     * controller and transformer are kept.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    // *****************************************************************************************
    // MyTicketsView
    // *****************************************************************************************

    override fun render(viewModel: MyTicketsViewModel) {
        // Without views there is nothing to draw; this view model is dropped, not queued.
        val binding = binding ?: return
        val output = viewModel.output
        val transferModel = viewModel.transferAcceptModel
        // Ids the user removed locally, prompts and ingestions alike. They are left out of both
        // the count below and the models built at the end.
        val excludedIds = viewModel.removedPromptIds + viewModel.removedIngestionIds

        // The spinner shows only in the Loading state, so any other state stops it.
        binding.swipeRefresh.isRefreshing = output.state is MyTicketsBuzzfeedState.Loading

        // Counts the remaining items. If the output holds three items and one id is in
        // excludedIds, contentCount is 2; if all three are excluded, it is 0.
        var contentCount = 0
        output.walkDownContent { if (it.id !in excludedIds) contentCount++ }

        when {
            // Order matters here. A null or logged-out user gets the logged-out state whatever the
            // content, and only then is an empty feed checked. An empty feed while Loading falls
            // through to the last branch instead of showing the no-tickets state.
            viewModel.authUser == null || viewModel.authUser == AuthUser.LOGGED_OUT ->
                binding.multiStateView.transitionTo(checkNotNull(loggedOutStateKey))
            contentCount == 0 && output.state !is MyTicketsBuzzfeedState.Loading ->
                binding.multiStateView.transitionTo(checkNotNull(noTicketsStateKey))
            else -> binding.multiStateView.transitionTo(true, *IntArray(0))
        }

        // Models are rebuilt on every render, even in the logged-out and empty states. They come
        // from the output plus the transfer model's pending accepts, pending declines and
        // acknowledgement state.
        epoxyController.setModels(
            transformer.convert(
                output = output,
                pendingAccepts = transferModel.pendingAccepts,
                pendingDeclines = transferModel.pendingDeclines,
                transferAcknowledgementStates = transferModel.acknowledgedAcknowledgements,
                showAcknowledgementErrors = transferModel.showAcknowledgementErrors,
                excludedContentIds = excludedIds,
            )
        )
    }

    /**
     * The error goes to the crash reporter, the spinner stops and a message is shown. The
     * multi-state view and list keep what the last render set.
     */
    override fun renderError(error: Throwable) {
        crashReporter.failsafe(error)
        binding?.swipeRefresh?.isRefreshing = false
        showError(R.string.sg_my_tickets_error_loading)
    }

    /**
     * All four link kinds below open the same way, as a VIEW intent on the parsed URI.
     */
    override fun launchDeeplink(url: String) = startViewIntent(Uri.parse(url))

    override fun launchLink(url: String) = startViewIntent(Uri.parse(url))

    override fun openWebView(url: String) = startViewIntent(Uri.parse(url))

    override fun navigateToRoute(path: String) = startViewIntent(Uri.parse(path))

    /**
     * Sets the title again together with showAction, and does nothing once the view is gone.
     */
    override fun setAuthIconVisibility(show: Boolean) {
        binding?.ticketsHeaderView?.setData(title = getString(R.string.sg_my_tickets_title), showAction = show)
    }

    override fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming) {
        navigator.navigate(DayOfEventScreen.MyTickets.PaidTransferAccept(content))
    }

    /**
     * Success needs no UI here; only the error callbacks show a message.
     */
    override fun onTransferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) = Unit

    override fun onTransferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming) {
        showError(R.string.sg_my_tickets_transfer_accept_error)
    }

    override fun onTransferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) = Unit

    override fun onTransferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming) {
        showError(R.string.sg_my_tickets_transfer_decline_error)
    }

    // *****************************************************************************************
    // MyTicketsEpoxyTransformer.Listener
    // *****************************************************************************************

    override fun loadMore(id: String) = presenter.loadMore(id)

    /**
     * Passes overrideError = true, which loadMore leaves at its default.
     */
    override fun loadMoreManually(id: String) = presenter.loadMore(id, overrideError = true)

    /**
     * Analytics is logged from the view's data before the presenter acts. The card, ticket-pointer
     * and transfer callbacks below keep the same order.
     */
    override fun onIngestionDismiss(view: MyTicketsBuzzfeedIngestionView) {
        analytics.onIngestionDismiss(view.data)
        presenter.dismissIngestion(view.data)
    }

    override fun onPromptDismiss(data: MyTicketsBuzzfeedContentPrompt) = presenter.onPromptDismiss(data)

    override fun onPromptAccept(data: MyTicketsBuzzfeedContentPrompt) = presenter.onPromptAccept(data)

    /**
     * Cards always pass isCustomTicket = false, while the pointer views pass on the flag they were
     * given.
     */
    override fun onClick(view: MyTicketsBuzzfeedCardView) {
        analytics.onCardClick(view.data)
        presenter.onNavigationClick(OnNavigationClickEvent(view, isCustomTicket = false))
    }

    override fun onClick(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, isCustomTicket: Boolean) {
        analytics.onClick(view.data)
        presenter.onNavigationClick(OnNavigationClickEvent(view, isCustomTicket))
    }

    override fun onClick(view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, isCustomTicket: Boolean) {
        analytics.onClick(view.data)
        presenter.onNavigationClick(OnNavigationClickEvent(view, isCustomTicket))
    }

    override fun onTransferAccept(view: MyTicketsBuzzfeedTransferIncomingNormalView) {
        analytics.onClickTransferAccept(view.data)
        presenter.acceptTransfer(view.data)
    }

    override fun onTransferDecline(view: MyTicketsBuzzfeedTransferIncomingNormalView) {
        analytics.onClickTransferDecline(view.data)
        presenter.declineTransfer(view.data)
    }

    override fun onTransferVerify(view: MyTicketsBuzzfeedTransferIncomingNormalView) {
        analytics.onClickTransferVerify(view.data)
        // The router may return no intent, and then the tap does nothing beyond the analytics
        // event.
        router.phoneVerificationIntent(requireContext())?.let { startActivity(it) }
    }

    override fun onAcknowledgementChanged(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        acknowledgement: Acknowledgement.Explicit,
        newValue: Boolean
    ) = presenter.onTransferExplicitAcknowledgementChanged(transfer, acknowledgement, newValue)

    override fun onLinkClicked(url: String) = presenter.onLaunchLink(url)

    /**
     * If no installed activity can handle the URI, the intent is dropped silently rather than
     * started, since starting it would throw ActivityNotFoundException.
     */
    private fun startViewIntent(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use newInstance() without the Companion qualifier. No
         * arguments bundle is set on the new fragment.
         */
        @JvmStatic
        fun newInstance(): MyTicketsBuzzfeedFragment = MyTicketsBuzzfeedFragment()
    }
}
