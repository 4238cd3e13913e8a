/*
 * Builds an Epoxy list of transferable ticket rows for one event. Calling setData or assigning a
 * different click listener requests a rebuild. buildModels flattens the groups' tickets in order,
 * caps them at maxCount, and binds each row's click and visibility callbacks to the event and
 * ticket. No rows are built until an event has been set.
 */
package com.galrotro.android.transfers.manager

import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.transfers.TransferableTicketViewModel_
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup

class TransferManagerController(
    itemClickListener: (Event, Ticket) -> Unit = { _, _ -> },
    private val showListener: (Event, Ticket) -> Unit = { _, _ -> },
    private val maxCount: Int = Int.MAX_VALUE
) : EpoxyController() {
    private var event: Event? = null

    // Assigning an equal listener skips the rebuild, while a different one rebuilds the rows so
    // they call the new lambda.
    var itemClickListener: (Event, Ticket) -> Unit = itemClickListener
        set(value) {
            if (field != value) {
                field = value
                requestModelBuild()
            }
        }

    private var ticketGroups: List<TicketGroup> = emptyList()

    fun setData(event: Event, ticketGroups: List<TicketGroup>) {
        this.event = event
        this.ticketGroups = ticketGroups
        requestModelBuild()
    }

    override fun buildModels() {
        val currentEvent = this.event ?: return

        // For example, groups of 3 and 2 tickets with maxCount 4 show all 3 tickets from the first
        // group and the first ticket from the second.
        ticketGroups
            .flatMap { it.tickets }
            .take(maxCount)
            .forEach { ticket ->
                TransferableTicketViewModel_()
                    .id(ticket.transferId)
                    .ticket(ticket)
                    .clickListener { _ -> itemClickListener(currentEvent, ticket) }
                    .onVisibilityStateChanged { _, _, visibilityState ->
                        when (visibilityState) {
                            2 -> {
                                showListener(currentEvent, ticket)
                            }
                        }
                    }
                    .addTo(this)
            }
    }
}
