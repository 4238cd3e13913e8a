/*
 * Holds the transfer manager's state and sends analytics when a ticket item is shown. The state is
 * built only from the fragment's Args and never changes here, so the UI model is a constant
 * success. The companion factory finds the dependency graph by searching the fragment's parent
 * chain, then the fragment's host, then its activity, and takes transferManagerComponent from the
 * result. Assisted injection supplies the initial state, and the analytics tracker comes from that
 * graph.
 */
package com.galrotro.android.transfers.manager

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel.TransferInitiationAnalytics.TransfersItemPageType
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel.TransferInitiationAnalytics.TransfersItemTicketType
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent
import com.galrotro.android.transfers.manager.inject.TransferManagerHost
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TransferManagerViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val actionTracker: TransferManagerAnalytics,
) : SgMvRxViewModel<TransferManagerViewModel.State, Unit>(initialState) {

    data class State(
        val event: Event,
        val ticketGroups: List<TicketGroup>,
    ) : MvRxState {
        /**
         * Used by initialState below to turn the fragment's Args into the first state.
         */
        constructor(
            args: TransferManagerFragment.Args,
        ) : this(
            event = args.event,
            ticketGroups = args.ticketGroups,
        )
    }

    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<State, Unit, TransferManagerViewModel> {
        override fun create(initialState: State): TransferManagerViewModel
    }

    /**
     * The lambda resolves which TransferManagerComponent supplies the Factory for this view model.
     */
    companion object : SgMvRxViewModelFactory<State, Unit, TransferManagerViewModel, TransferManagerComponent, Factory>(
        true,
        { viewModelContext ->
            if (viewModelContext is FragmentViewModelContext) {
                val fragment = viewModelContext.fragment
                // Prefer the closest fragment in the parent chain that provides a TransferManagerHost,
                // then fall back to the fragment's host and finally to its activity
                var provided: Any? = null
                var current: Fragment? = fragment
                // Starts with the fragment itself and then walks up through parentFragment. For
                // example, fragment → parent A (no host component) → parent B (host) stops at B,
                // even if the activity is also a host.
                while (current != null) {
                    val component = (current as? ComponentProvider<*>)?.component
                    if (component is TransferManagerHost) {
                        provided = component
                        break
                    }
                    current = current?.parentFragment
                }
                // These fallbacks are used only when no fragment in the chain provides a
                // TransferManagerHost component.
                if (provided == null) {
                    provided = (fragment.host as? ComponentProvider<*>)?.component
                }
                if (provided == null) {
                    provided = (fragment.activity as? ComponentProvider<*>)?.component
                }
                // Throws IllegalArgumentException with this message when no candidate offered any
                // component.
                requireNotNull(provided) {
                    "Some containing object (Fragment parent(s) or Activity of $fragment must implement ${TransferManagerHost::class.simpleName}"
                }
                (provided as TransferManagerHost).transferManagerComponent()
            } else {
                (viewModelContext.activity as TransferManagerHost).transferManagerComponent()
            }
        },
    ) {

        // Ignores the injector and builds the state only from the arguments set by
        // TransferManagerFragment.create.
        override fun initialState(
            viewModelContext: ViewModelContext,
            injector: TransferManagerComponent,
        ) = State(args = viewModelContext.args())
    }

    /**
     * Nothing is derived from state, so the UI model is always Success(Unit).
     */
    override fun buildUiModel(state: State): Async<Unit> = Success(Unit)

    fun onItemShow(
        event: Event,
        ticket: Ticket,
    ) {
        // numTickets is null when ticketIds is null. For example, a ticket with three ids reports
        // 3L. Page type and ticket type are fixed for this screen.
        actionTracker.trackTransfersItemShow(
            eventId = event.id,
            pageType = TransfersItemPageType.EVENT_TICKETS,
            numTickets = ticket.ticketIds?.size?.toLong(),
            ticketType = TransfersItemTicketType.TICKET,
            ticketStatus = ticket.status,
        )
    }

    /**
     * Implemented outside this view model and provided through the component graph resolved by the
     * companion factory.
     */
    interface TransferManagerAnalytics {
        fun trackTransfersItemShow(
            eventId: Long,
            pageType: TransfersItemPageType,
            numTickets: Long?,
            ticketType: TransfersItemTicketType,
            ticketStatus: Ticket.Status?,
        )
    }
}
