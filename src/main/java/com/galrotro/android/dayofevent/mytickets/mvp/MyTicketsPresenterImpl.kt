package com.galrotro.android.dayofevent.mytickets.mvp

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.buzzfeed.api.BuzzfeedPaginatedController
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsRefetcher
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.mytickets.transition.MyTicketsCompactToEventTicketsTransition
import com.galrotro.android.dayofevent.mytickets.transition.MyTicketsFeaturedToEventTicketsTransition
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.transitions.GalroTroTransitions
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.content.GenericContent
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class MyTicketsPresenterImpl(
    private val myTicketsRepository: MyTicketsRepository,
    private val buzzfeedController: MyTicketsBuzzfeedController,
    private val navigator: DayOfEventNavigator,
    private val networkStatusService: NetworkStatusService,
    private val ingestionsController: MyTicketsIngestionsController,
    private val promptController: MyTicketsPromptController,
    private val transferAcceptController: MyTicketsTransferAcceptController,
    private val authController: AuthController,
    private val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
    private val transitions: GalroTroTransitions,
    rxSchedulerFactory: RxSchedulerFactory,
) : BasePresenter<MyTicketsView>(rxSchedulerFactory.main()),
    MyTicketsPresenter,
    BuzzfeedPaginatedController<MyTicketsBuzzfeedInput> by buzzfeedController {

    /**
     * Created with the same buzzfeed controller the presenter delegates paging to, so refetches
     * feed the same output stream rendered in start.
     */
    private val ingestionsRefetcher = MyTicketsIngestionsRefetcher(buzzfeedController)

    private val onNavigationClickEventRelay: PublishRelay<OnNavigationClickEvent> = PublishRelay.create()

    init {
        // push updates to our models for the onReload call
        dayOfEventUpdateNotifier.updates
            .observeOn(Schedulers.io()) // perform this work not on main thread
            .subscribe {
                // Runs on the io scheduler, not the main thread, so both reloads must be safe off
                // the main thread. This subscription is made in init and is never bound to start
                // or stop, so it keeps running for the presenter's whole lifetime.
                ingestionsController.onReload()
                promptController.onReload()
            }

        // start going
        reload()
    }

    override fun start() {
        // Streams bound here are tied to the start and stop cycle; anything subscribed in init is
        // not.
        super.start()

        // transform the BuzzfeedOutput into a renderable model object
        Observables.combineLatest(
            Observables.combineLatest(myTicketsRepository.stored, buzzfeedController.output) { storage, network ->
                mergeStorageAndNetwork(storage, network)
            },
            transferAcceptController.model(),
            promptController.removedPromptIds(),
            ingestionsController.removedIngestionIds(),
            authController.authUserUpdates().map { user -> user.orNull() ?: AuthUser.LOGGED_OUT }
        ) { output, transferModel, removedPromptIds, removedIngestionIds, authUser ->
            MyTicketsViewModel(output, transferModel, removedPromptIds, removedIngestionIds, authUser)
        }
            .distinctUntilChanged()
            .bindToView({ view, model -> view.render(model) }, { view, error -> view.renderError(error) })

        // reload if we get network status is updated to 'connected'
        networkStatusService.statusUpdates()
            .skip(1) // skip first
            .filter { it.isConnected } // filter for reconnected only
            .subscribe { reload() }
            .bind()

        // update auth icon
        authController.authUserUpdates()
            .map { user -> user.orNull() != null }
            .subscribe { value -> sendToView { it.setAuthIconVisibility(value) } }
            .bind()

        // begin processing navigations
        subscribeToNavigationClickEvents()

        // start refetching expiring ingestions
        ingestionsRefetcher.setIsActive(true)
    }

    override fun stop() {
        super.stop()

        // stop refetching expiring ingestions
        ingestionsRefetcher.setIsActive(false)
    }

    /**
     * Reload goes only through the update notifier, whose emissions reach the ingestion and prompt
     * controllers via the subscription made in init.
     */
    override fun reload() {
        // todo: consider if we have existing models, not emitting the isLoading from the buzzfeed controller?
        dayOfEventUpdateNotifier.update()
    }

    override fun onClick(screen: DayOfEventScreen) {
        navigator.navigate(screen)
    }

    override fun onNavigationClick(event: OnNavigationClickEvent) {
        onNavigationClickEventRelay.accept(event)
    }

    override fun dismissIngestion(buzzfeedContentIngestion: MyTicketsBuzzfeedContentIngestion) {
        ingestionsController.dismiss(buzzfeedContentIngestion)
    }

    override fun onPromptAccept(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt) {
        promptController.onPromptAccept(
            ticketsBuzzfeedContentPrompt,
            object : MyTicketsPromptController.Listener {
                override fun launchDeeplink(url: String) {
                    sendToView { it.launchDeeplink(url) }
                }
            }
        )
    }

    override fun onPromptDismiss(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt) {
        promptController.onPromptDismiss(ticketsBuzzfeedContentPrompt)
    }

    override fun acceptTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming) {
        transferAcceptController.accept(buzzfeedContentTransferIncoming, transferListener)
    }

    override fun declineTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming) {
        transferAcceptController.decline(buzzfeedContentTransferIncoming, transferListener)
    }

    override fun onLaunchLink(url: String) {
        sendToView { it.launchLink(url) }
    }

    override fun onTransferExplicitAcknowledgementChanged(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        explicit: Acknowledgement.Explicit,
        isAcknowledged: Boolean
    ) {
        transferAcceptController.updateAcknowledgedState(transfer, explicit, isAcknowledged)
    }

    /**
     * Only display saved local content if an live network request isn't actively making on:
     *  - Now (state is loading or errorLoading)
     *  - With no data (state is emptyList or a page without data)
     */
    private fun mergeStorageAndNetwork(
        storage: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        network: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        // The storage key is read from the network output, not from storage. Until the network
        // returns a first top-level response with a non-empty id, storage is always shown with the
        // network's state.
        val storageId = network.topLevelResponses.firstOrNull()?.data?.id

        // if we don't have a storage ID value, we're not storing data - use storage with the network state
        if (storageId.isNullOrEmpty()) {
            // Keeping the network state on the stored data lets the view show loading or error
            // indicators over the saved content.
            return storage.copy(state = network.state)
        }

        // Every state other than Loading and ErrorReloading returns the network output unchanged,
        // including an empty Complete, so a finished request with no tickets replaces stored data.
        return when (network.state) {
            is MyTicketsBuzzfeedState.Loading, is MyTicketsBuzzfeedState.ErrorReloading -> {
                // if we're loading but actually have data, respond it
                // todo: expiration logic goes here, if we have data make sure it's new enough to display
                // todo: (otherwise return the storage with the network state message)
                val content = network.topLevelResponses.firstOrNull()?.data?.data?.content

                // Loading or ErrorReloading with empty network content falls back to the stored
                // data, so a first page still in flight or a failed reload keeps showing the last
                // saved tickets instead of a blank list. Once the network has any content, it wins
                // even while loading.
                if (content.isNullOrEmpty()) {
                    // if we've hit this condition only load from storage if:
                    // 1) A load more request hasn't been made (we're on the first page of the network request)
                    // 2) we have storage data (we've hit the storage check earlier in this function)
                    storage.copy(state = network.state)
                } else {
                    network
                }
            }
            null, is MyTicketsBuzzfeedState.None,
            is MyTicketsBuzzfeedState.Complete -> {
                // if we're not loading or we're complete, return network response
                network
            }
            is MyTicketsBuzzfeedState.ErrorLoadingMore -> {
                // if load more errors just propagate it up, it's fine
                network
            }
            is MyTicketsBuzzfeedState.NoMoreNext -> {
                // if there is no more next page the content is complete,
                // return the last known networkResult with the changed state
                network
            }
        }
    }

    /**
     * Declared after init, which already calls reload; it is only read from accept and decline
     * calls, which run after construction.
     */
    private val transferListener = object : MyTicketsTransferAcceptController.Listener {
        override fun onTransferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
            // Every accept or decline result reloads, success or error, so the feed reflects the
            // server's view of the transfer either way. Opening a paid accept does not reload
            // because no result exists yet.
            reload()
            sendToView { it.onTransferAcceptSuccess(content) }
        }

        override fun onTransferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.onTransferAcceptError(content) }
        }

        override fun onTransferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.onTransferDeclineSuccess(content) }
        }

        override fun onTransferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.onTransferDeclineError(content) }
        }

        override fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming) {
            sendToView { it.openPaidTransferAccept(content) }
        }
    }

    private fun subscribeToNavigationClickEvents() {
        // throttleFirst keeps the first click and drops any others within the throttle window, so
        // a double tap opens one screen. With a 1000 ms window, taps at 0, 400 and 1200 ms give
        // navigations at 0 and 1200.
        onNavigationClickEventRelay
            .throttleFirst(NAVIGATION_CLICK_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .subscribe { onNavigationClickEvent ->

                when (val contentPointer = onNavigationClickEvent.contentPointer) {
                    is MyTicketsBuzzfeedEventTicketsPointerCompactView -> {
                        // Compact view
                        navigateFromCompactView(
                            contentPointer,
                            onNavigationClickEvent.isCustomTicket
                        )
                    }
                    is MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView -> {
                        // Featured view
                        navigateFromFeaturedView(
                            contentPointer,
                            onNavigationClickEvent.isCustomTicket
                        )
                    }
                    is MyTicketsBuzzfeedCardView -> {
                        // A pointer of any other type is ignored.
                        onCardClick(contentPointer)
                    }
                }
            }
            .bind()
    }

    // navigates and performs any necessary transitions
    override fun onCardClick(cardView: MyTicketsBuzzfeedCardView) {
        val card = cardView.data
        val content = card.data
        val action = content.action

        // Only WebView and Route actions do anything; any other action type, or a null action,
        // leaves the click without effect.
        if (action is GenericContent.Item.ItemAction.Action.WebView) {
            // web action - pass up the link
            val url = card.data.action?.meta?.url

            if (url != null) {
                sendToView { it.openWebView(url) }
            }
        } else if (action is GenericContent.Item.ItemAction.Action.Route) {
            // route action - check if this is a membership card
            val prefetchId = Prefetchable.MembershipCardPrefetchable(card).prefetchId()

            // A valid membership prefetch id takes precedence over the route path, so membership
            // cards never use navigateToRoute.
            if (prefetchId is Prefetchable.PrefetchId.Valid) {
                // membership card
                navigator.navigateToFragment(
                    fragmentDestination = DayOfEventFragmentDestination.MembershipCard(prefetchId.value, card),
                    block = { fragmentManager, newFragment ->
                        // The card is a bottom sheet dialog: shown, under the tag the navigator looks it up by.
                        (newFragment as DialogFragment).show(fragmentManager, DayOfEventNavigator.Tag.MembershipCard.value)
                    }
                )
            } else {
                // individual card route navigation
                val path = action.meta?.path

                if (path != null) {
                    // internal navigation destination
                    sendToView { it.navigateToRoute(path) }
                } else {
                    // A route with no path is reported without crashing, and no navigation
                    // happens.
                    CrashReporter.crashReporter.failsafe(IllegalArgumentException("Couldn't parse route destination"))
                }
            }
        }
    }

    private fun navigateFromCompactView(
        view: MyTicketsBuzzfeedEventTicketsPointerCompactView,
        isCustomTicket: Boolean
    ) {
        navigator.navigateToFragment(
            fragmentDestination = DayOfEventFragmentDestination.EventTickets.Home(view.data)
        ) { fragmentManager, newFragment ->

            val fragmentTransaction = fragmentManager.beginTransaction()
            // The non-null assertion requires a fragment to already sit in sg_fragment_container;
            // navigating from an empty container throws here, before any transaction work is done.
            val originFragment = fragmentManager.findFragmentById(R.id.sg_fragment_container)!!

            when {
                isCustomTicket -> {
                    doSlideTransition(fragmentTransaction, originFragment, newFragment)
                }
                transitions.dayOfEventTransitionsEnabled -> {
                    when {
                        // Shared element transitions need API 21 or higher; older devices get the
                        // slide transition.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                            // Hold off on the fragment transaction so we can safely shared element other views
                            MyTicketsCompactToEventTicketsTransition.applyTo(view, originFragment, newFragment)

                            // Views are looked up inside the clicked view, so its layout must
                            // contain both ids and each shared view needs a non-null transition
                            // name.
                            val (sharedViewImageLogoSecondary, sharedViewBackground) = view.run {
                                findViewById<View>(R.id.image_logo_secondary) to findViewById<View>(R.id.view_background)
                            }

                            fragmentTransaction.addSharedElement(
                                sharedViewImageLogoSecondary,
                                sharedViewImageLogoSecondary.transitionName
                            )

                            fragmentTransaction.addSharedElement(
                                sharedViewBackground,
                                sharedViewBackground.transitionName
                            )

                            fragmentTransaction.addSharedElement(view, view.transitionName)
                        }
                        else -> {
                            doSlideTransition(fragmentTransaction, originFragment, newFragment)
                        }
                    }
                }
                else -> {
                    // Hold off on the fragment transaction so we can safely shared element other views
                    postponeTransition(originFragment, newFragment)
                }
            }

            // complete the transaction
            fragmentTransaction.setReorderingAllowed(true)
            // Reordering is allowed so the postponed enter transitions can run. The origin is
            // hidden, not removed or replaced, so its state and views survive for the back press.
            fragmentTransaction.add(R.id.sg_fragment_container, newFragment, DayOfEventNavigator.Tag.EventTickets.value)
            fragmentTransaction.hide(originFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }

    private fun navigateFromFeaturedView(
        view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView,
        isCustomTicket: Boolean
    ) {
        navigator.navigateToFragment(
            fragmentDestination = DayOfEventFragmentDestination.EventTickets.Home(view.data)
        ) { fragmentManager, newFragment ->

            val fragmentTransaction = fragmentManager.beginTransaction()
            val originFragment = fragmentManager.findFragmentById(R.id.sg_fragment_container)!!

            when {
                isCustomTicket -> {
                    doSlideTransition(fragmentTransaction, originFragment, newFragment)
                }
                transitions.dayOfEventTransitionsEnabled -> {

                    // if we're pre L, fall back to the slide transition.
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                            // Hold off on the fragment transaction so we can safely shared element other views
                            MyTicketsFeaturedToEventTicketsTransition.applyTo(view, originFragment, newFragment)

                            // Both lookups are cast to ViewGroup because their children are
                            // iterated below.
                            val (largeCardBackgroundView, largeCardTextView) = view.run {
                                findViewById<ViewGroup>(R.id.large_card_background_view) to findViewById<ViewGroup>(R.id.large_card_text_view)
                            }

                            // For each child perform the individual shared element so it is run in the transition, otherwise it will just get
                            // an overall alpha animation value
                            fragmentTransaction.addSharedElement(
                                largeCardBackgroundView,
                                largeCardBackgroundView.transitionName
                            )

                            fragmentTransaction.addSharedElement(
                                largeCardTextView,
                                largeCardTextView.transitionName
                            )

                            fragmentTransaction.addSharedElement(view, view.transitionName)

                            // individual children
                            (0 until largeCardBackgroundView.childCount).map { largeCardBackgroundView.getChildAt(it) }.forEach {
                                fragmentTransaction.addSharedElement(it, it.transitionName)
                            }

                            (0 until largeCardTextView.childCount).map { largeCardTextView.getChildAt(it) }.forEach {
                                fragmentTransaction.addSharedElement(it, it.transitionName)
                            }
                        }
                        else -> {
                            doSlideTransition(fragmentTransaction, originFragment, newFragment)
                        }
                    }
                }
                else -> {
                    // Hold off on the fragment transaction so we can safely shared element other views
                    postponeTransition(originFragment, newFragment)
                }
            }

            // complete the transaction
            fragmentTransaction.setReorderingAllowed(true)
            // Same ordering as the compact path: add, hide the origin, then put on the back stack
            // so back returns to the list.
            fragmentTransaction.add(R.id.sg_fragment_container, newFragment, DayOfEventNavigator.Tag.EventTickets.value)
            fragmentTransaction.hide(originFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }

    /**
     * Custom animations set here apply only if set before the add and hide calls, which the
     * callers do after this returns. Pop enter is a no-op animation so the list reappears
     * underneath while the new screen slides down.
     */
    private fun doSlideTransition(fragmentTransaction: FragmentTransaction, originFragment: Fragment, newFragment: Fragment) {
        postponeTransition(originFragment, newFragment)

        fragmentTransaction.setCustomAnimations(
            R.anim.sg_animation_appears_from_bottom,
            R.anim.sg_nothing,
            R.anim.sg_nothing,
            R.anim.sg_animation_disappears_to_bottom
        )
    }

    /**
     * Both fragments are postponed; something must later start the postponed transitions or the
     * new screen stays hidden.
     */
    private fun postponeTransition(oldFragment: Fragment, newFragment: Fragment) {
        // postpone the enter transitions of both fragments
        oldFragment.postponeEnterTransition()
        newFragment.postponeEnterTransition()
    }

    companion object {
        // limit user tap/click events to once per second
        private const val NAVIGATION_CLICK_THROTTLE_TIME: Long = 1000
    }
}
