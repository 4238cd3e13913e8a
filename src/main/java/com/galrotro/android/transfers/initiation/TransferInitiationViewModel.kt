/*
 * Loads one event's transfer data into a sealed State and turns screen actions into analytics
 * calls and navigation. Construction calls fetchTransfers, which first moves the state to Loading
 * or Refreshing, then subscribes to the repository on the api scheduler and maps the response to
 * Loaded or Failure. The companion factory finds the dependency component by searching up the
 * fragment chain, then the fragment host, then the activity, and seeds the state as Loading with
 * the event id from the fragment arguments. Every handler reads eventId from the current state,
 * which all four State variants provide.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transfers.TransfersNavigator
import com.galrotro.android.transfers.api.model.TransfersEventResponse
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent
import com.galrotro.android.transfers.initiation.inject.TransferInitiationHost
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import io.reactivex.functions.Consumer

class TransferInitiationViewModel(
    initialState: State,
    val transfersRepository: TransfersRepository,
    private val transfersNavigator: TransfersNavigator,
    val schedulerFactory: RxSchedulerFactory2,
    private val actionTracker: TransferInitiationAnalytics
) : SgMvRxViewModel<TransferInitiationViewModel.State, Unit>(initialState) {

    init {
        // The initial state is already Loading, so this first fetch sets Loading again with the
        // same id.
        fetchTransfers()
    }

    fun fetchTransfers() = withState { state ->
        setState {
            // Only Loaded becomes Refreshing; Loading, Refreshing and Failure all go to Loading.
            // Refreshing keeps just the eventId, so loaded data leaves the state until the next
            // result arrives.
            if (state is State.Loaded) {
                State.Refreshing(state.eventId)
            } else {
                State.Loading(state.eventId)
            }
        }

        // The id comes from the snapshot taken before the setState above; both states carry the
        // same eventId. The returned subscription is not kept.
        transfersRepository.transfersEvent(eventId = state.eventId)
            .subscribeOn(schedulerFactory.api())
            .subscribe(
                Consumer { eventResponse ->
                    setState {
                        val header = eventResponse.header
                        val event = eventResponse.event
                        val ticketGroups = eventResponse.ticketGroups

                        // A null header, event or ticket list each gives the same MissingField
                        // failure, so the state does not record which field was absent.
                        if (header == null) {
                            // Inside the setState reducer, eventId is read from the state the
                            // reducer receives, not from the earlier snapshot.
                            State.Failure(eventId, Error.MissingField)
                        } else if (event == null) {
                            State.Failure(eventId, Error.MissingField)
                        } else if (ticketGroups == null) {
                            State.Failure(eventId, Error.MissingField)
                        } else {
                            // Loaded stores no id of its own, so from here on eventId follows
                            // event.id from the response.
                            State.Loaded(header = header, event = event, ticketGroups = ticketGroups)
                        }
                    }
                },
                Consumer { exception ->
                    setState { State.Failure(eventId, Error.Network(error = exception)) }
                }
            )
    }

    /**
     * The UI model is always Success(Unit) whatever the state.
     */
    override fun buildUiModel(state: State): Async<Unit> = Success(Unit)

    sealed class State : MvRxState {
        abstract val eventId: Long

        data class Loading(override val eventId: Long) : State()
        data class Refreshing(override val eventId: Long) : State()
        data class Loaded(
            val header: TransfersEventResponse.Header,
            val event: Event,
            val ticketGroups: List<TicketGroup>
        ) : State() {
            /**
             * Derived, e.g. an event with id 42 gives eventId 42 even if a different id was
             * requested.
             */
            override val eventId: Long
                get() = event.id
        }

        // Error extends Throwable, so both Error cases fit this field.
        data class Failure(override val eventId: Long, val error: Throwable) : State()
    }

    sealed class Error : Throwable() {
        object MissingField : Error()
        data class Network(val error: Throwable) : Error()
    }

    interface Factory : SgMvRxViewModel.Factory<State, Unit, TransferInitiationViewModel> {
        override fun create(initialState: State): TransferInitiationViewModel
    }

    interface TransferInitiationAnalytics {
        fun trackTransfersInitiationClick(activityType: TransfersInitiationActivityType)
        fun trackTransfersInitiationShowCheckout()
        fun trackTransfersItemClick(
            status: Ticket.Status?,
            eventId: Long,
            itemPageType: TransfersItemPageType,
            numTickets: Long?,
            ticketType: TransfersItemTicketType
        )

        fun trackTransfersItemLoadCheckout(
            eventId: Long,
            transferInitiation: TransfersItemPageType,
            numTickets: Long?,
            ticket: TransfersItemTicketType,
            status: Ticket.Status?
        )

        enum class TransfersItemPageType {
            TRANSFER_INITIATION,
            EVENT_TICKETS
        }

        enum class TransfersItemTicketType {
            TICKET
        }

        enum class TransfersInitiationActivityType {
            SKIP,
            DONE
        }
    }

    companion object :
        SgMvRxViewModelFactory<State, Unit, TransferInitiationViewModel, TransferInitiationComponent, Factory>(
            true,
            { viewModelContext: ViewModelContext ->
                if (viewModelContext is FragmentViewModelContext) {
                    val fragment = viewModelContext.fragment
                    // Look for the host component in the parent fragments first, then the fragment host, then the activity
                    var component: Any? = null
                    var current: Fragment? = fragment
                    // The walk starts at the fragment itself and stops at the first component that
                    // is a TransferInitiationHost. The host and activity fallbacks below take any
                    // component, and the type is only enforced by the cast at the end.
                    while (current != null) {
                        val candidate = (current as? ComponentProvider<*>)?.component
                        if (candidate is TransferInitiationHost) {
                            component = candidate
                            break
                        }
                        current = current?.parentFragment
                    }
                    if (component == null) {
                        component = (fragment.host as? ComponentProvider<*>)?.component
                    }
                    if (component == null) {
                        component = (fragment.activity as? ComponentProvider<*>)?.component
                    }
                    // Throws IllegalArgumentException with this message when no container supplied
                    // a component.
                    requireNotNull(component) {
                        "Some containing object (Fragment parent(s) or Activity of $fragment must implement " +
                            TransferInitiationHost::class.simpleName
                    }
                    (component as TransferInitiationHost).transferInitiationComponent()
                } else {
                    (viewModelContext.activity as TransferInitiationHost).transferInitiationComponent()
                }
            }
        ) {
        override fun initialState(viewModelContext: ViewModelContext, injector: TransferInitiationComponent): State? {
            // Args must be of type TransferInitiationFragment.Args.
            return State.Loading(viewModelContext.args<TransferInitiationFragment.Args>().eventId)
        }
    }

    fun onShow() = withState {
        // Only tracks the event; state is not read.
        actionTracker.trackTransfersInitiationShowCheckout()
    }

    /**
     * numTickets is the count of ticketIds, e.g. three ids give 3L, and null when ticketIds is
     * null.
     */
    fun onItemClick(ticket: Ticket) = withState { state ->
        actionTracker.trackTransfersItemClick(
            status = ticket.status,
            eventId = state.eventId,
            itemPageType = TransferInitiationAnalytics.TransfersItemPageType.TRANSFER_INITIATION,
            numTickets = ticket.ticketIds?.size?.toLong(),
            ticketType = TransferInitiationAnalytics.TransfersItemTicketType.TICKET
        )
    }

    fun onSkip(context: Context) = withState { state ->
        actionTracker.trackTransfersInitiationClick(TransferInitiationAnalytics.TransfersInitiationActivityType.SKIP)
        // Skip and Done lead to the same day-of-event screen for the current eventId and differ
        // only in the tracked activity type.
        transfersNavigator.navigateToDayOfEvent(context = context, eventId = state.eventId)
    }

    fun onDone(context: Context) = withState { state ->
        actionTracker.trackTransfersInitiationClick(TransferInitiationAnalytics.TransfersInitiationActivityType.DONE)
        transfersNavigator.navigateToDayOfEvent(context = context, eventId = state.eventId)
    }

    /**
     * Sends the same ticket fields as onItemClick, but as a load-checkout event.
     */
    fun onLoaded(ticket: Ticket) = withState { state ->
        actionTracker.trackTransfersItemLoadCheckout(
            eventId = state.eventId,
            transferInitiation = TransferInitiationAnalytics.TransfersItemPageType.TRANSFER_INITIATION,
            numTickets = ticket.ticketIds?.size?.toLong(),
            ticket = TransferInitiationAnalytics.TransfersItemTicketType.TICKET,
            status = ticket.status
        )
    }
}
