/*
 * Turns a ticket's meta entries into carousel cell models, in the order of the entries. When both
 * a row and a seat are present, they are merged into one "row · seat" cell. The style follows the
 * entry type, and the text is the label followed by the value.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.domain.common.model.tickets.TicketMeta

internal object TicketCarouselItemViewModelMapper {

    fun convert(ticket: EventTicket): List<CarouselCellTextView.Model> {
        val models = mutableListOf<CarouselCellTextView.Model>()

        // A local accumulator that is filled as row and seat entries arrive, in either order.
        data class RowSeat(
            val row: TicketMeta? = null,
            val seat: TicketMeta? = null
        ) {
            val isComplete: Boolean
                get() = row != null && seat != null
        }

        var rowSeat = RowSeat()

        val metas = ticket.meta

        // When the ticket has both a row and a seat, they are shown together in one cell.
        val isComplete = metas.map { it.type }.containsAll(
            listOf(
                TicketMeta.Type.ROW,
                TicketMeta.Type.SEAT
            )
        )

        // Keeps the merged text from being emitted twice. For example, with [ROW r1, SEAT s1, ROW
        // r2], r2 still gets its own plain cell.
        var rowSeatAdded = false
        metas
            .forEach { ticketMeta ->
                if (isComplete && (ticketMeta.type == TicketMeta.Type.SEAT || ticketMeta.type == TicketMeta.Type.ROW)) {
                    rowSeat = when (ticketMeta.type) {
                        TicketMeta.Type.SEAT -> rowSeat.copy(seat = ticketMeta)
                        else -> rowSeat.copy(row = ticketMeta)
                    }

                    // The first entry of the pair emits nothing, so the merged cell appears at the
                    // position of whichever partner comes second.
                    if (!rowSeat.isComplete) {
                        return@forEach
                    }
                }

                val style = when (ticketMeta.type) {
                    TicketMeta.Type.GATE -> CarouselCellTextView.Style.GATE
                    TicketMeta.Type.SECTION -> CarouselCellTextView.Style.SECTION
                    else -> CarouselCellTextView.Style.DEFAULT
                }

                // Example: [SECTION "Section 101", ROW "Row C", SEAT "Seat 4"] gives a SECTION
                // cell "Section 101" and a DEFAULT cell "Row C · Seat 4".
                val text = if (rowSeat.isComplete && !rowSeatAdded) {
                    rowSeatAdded = true
                    "${rowSeat.row!!.prettyPrint()} \u00b7 ${rowSeat.seat!!.prettyPrint()}"
                } else {
                    ticketMeta.prettyPrint()
                }

                models.add(CarouselCellTextView.Model(style, text))
            }

        return models
    }


    /**
     * A label of "Gate" and a value of "B" produce "Gate B".
     */
    private fun TicketMeta.prettyPrint(): String {
        return "$label $value"
    }

}
