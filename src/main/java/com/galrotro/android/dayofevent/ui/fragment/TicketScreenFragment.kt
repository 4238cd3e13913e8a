/*
 * Base fragment for ticket screens whose subclass state carries a TicketScreenData. getArguments
 * puts that data into a Bundle under EXTRA_TICKET_DATA, and initState copies it from the fragment
 * arguments into the state. getSeatName reads the state's data, so initState is expected to have
 * filled it first. It also offers a forwarding error receiver and a logout-and-navigate helper.
 */
package com.galrotro.android.dayofevent.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.utilities.requireParcelable
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.tickets.TicketMeta
import javax.inject.Inject

abstract class TicketScreenFragment<SubState : TicketScreenFragment.State, Injector> :
    BaseGalroTroFragment<SubState, Injector>() {

    @Inject lateinit var authController: AuthLogoutController

    /**
     * Each read builds a new receiver. It forwards errors to this fragment's showError, and its
     * resetError does nothing.
     */
    protected val fatalReceiver: ApiErrorReceiver
        get() = object : ApiErrorReceiver {
        override fun showError(error: ApiError) {
            this@TicketScreenFragment.showError(error)
        }

        override fun resetError() {
        }
    }

    protected fun initState(fragmentState: SubState) {
        fragmentState.data = requireArguments().requireParcelable<TicketScreenData>(EXTRA_TICKET_DATA)
    }

    abstract class State : Parcelable {
        abstract var data: TicketScreenData
    }

    /**
     * Maps tickets to their ids, and a null list gives an empty list.
     */
    fun List<EventTicket>?.seats(): List<String> {
        return orEmpty().map { it.id }
    }

    protected fun handleUnauthorized() {
        // Logs out first, then runs the fragment's navigation click handler.
        authController.logOut(false)
        onNavigationClick()
    }

    protected fun getSeatName(ticketId: String): String {
        // The ticket's own meta comes first. union keeps first-seen order and drops duplicates, so
        // a ticket-level SEAT entry wins over a group-level one. An unknown ticketId searches only
        // the group meta, and if no SEAT entry exists at all, the "none" string resource is
        // returned.
        val metadata = fragmentState.data.tickets.find { it.id == ticketId }?.meta ?: emptyList()
        return (metadata.union(fragmentState.data.ticketMeta ?: emptyList())).find { it.type === TicketMeta.Type.SEAT }?.value
            ?: getString(R.string.sg_ticket_seat_none)
    }

    companion object {
        const val EXTRA_TICKET_DATA = "EXTRA_TICKET_DATA"

        fun getArguments(
            parent: EventTicketsResponse,
            ticketGroupId: String,
            tickets: List<EventTicket>? = null,
            ticketMeta: List<TicketMeta>? = null
        ): Bundle {
            val bundle = Bundle()
            // The data is built through TicketScreenData's secondary constructor, so null tickets
            // are stored as an empty list.
            bundle.putParcelable(EXTRA_TICKET_DATA, TicketScreenData(parent, ticketGroupId, tickets, ticketMeta))
            return bundle
        }
    }
}
