/*
 * Builds the Epoxy list for the transfer initiation screen from a TransferInitiationViewModel
 * state. Assigning state triggers a rebuild. A Loaded state yields a header row, an event row,
 * then each ticket group's tickets, while any other state, including null, clears the list. Taps
 * on a ticket are routed by its status to one of the two callbacks passed in at construction.
 */
package com.galrotro.android.transfers.initiation

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransferableTicketViewModel_
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket

class TransferInitiationController(
    private val showTransfer: (Event, Ticket) -> Unit,
    private val showDetails: (Event, Ticket) -> Unit,
) : EpoxyController() {
    var state: TransferInitiationViewModel.State? = null
        set(value) {
            field = value
            // Every assignment requests a rebuild, even when the new state equals the old one, and
            // Epoxy performs that rebuild through buildModels.
            requestModelBuild()
        }

    override fun buildModels() {
        val models: List<EpoxyModel<*>> = when (val currentState = state) {
            is TransferInitiationViewModel.State.Loaded -> {
                // The layout resource id serves as the model id, which stays unique because only
                // one header row and one event row are built.
                val headerModel = TransferInitiationHeaderViewModel_()
                    .id(R.layout.sg_transfer_initiation_header_view)
                    .header(currentState.header)

                val eventModel = TransferInitiationEventViewModel_()
                    .id(R.layout.sg_transfer_initiation_event_view)
                    .event(currentState.event)

                val showTicketGroupHeaders = currentState.ticketGroups.size > 1

                val ticketModels: List<EpoxyModel<*>> = currentState.ticketGroups.flatMap { ticketGroup ->
                    val id = ticketGroup.tickets.flatMap { ticket -> ticket.ticketIds ?: emptyList() }.joinToString()

                    val ticketGroupHeader = TransferableTicketGroupHeaderViewModel_()
                        .id(id)
                        .ticketGroup(ticketGroup)

                    val tickets: List<EpoxyModel<*>> = ticketGroup.tickets.map { ticket ->
                        val event = currentState.event
                        TransferableTicketViewModel_()
                            .id(ticket.hashCode())
                            .ticket(ticket)
                            .clickListener { clickedTicket ->
                                when (clickedTicket.status) {
                                    // The status is read from clickedTicket, but the captured
                                    // ticket and event are what get passed on, and any status
                                    // other than these three does nothing.
                                    Ticket.Status.AVAILABLE -> showTransfer(event, ticket)
                                    Ticket.Status.PENDING, Ticket.Status.ACCEPTED -> showDetails(event, ticket)
                                    else -> Unit
                                }
                            }
                    }

                    // Group headers are only shown when there is more than one group
                    if (showTicketGroupHeaders) {
                        listOf<EpoxyModel<*>>(ticketGroupHeader) + tickets
                    } else {
                        tickets
                    }
                }

                listOf<EpoxyModel<*>>(headerModel, eventModel) + ticketModels
            }
            else -> emptyList()
        }
        add(models)
    }
}
