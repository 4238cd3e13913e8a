/*
 * Turns a ticket's meta entries into Epoxy models for a rectangular ticket card. convert picks a
 * layout by checking the entries' types and value lengths: a section line plus a combined
 * row-and-seat model, a mixed list where row and seat merge into one model once both are seen, or
 * one single-line model per entry. Every model uses the colours given at construction.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.mapToListOrEmpty
import com.galrotro.domain.common.model.tickets.TicketMeta

class RectangleTicketCardEpoxyController(private val colors: Colors) {

    fun convert(ticket: EventTicket): List<EpoxyModel<*>> {
        val meta: List<TicketMeta> = ticket.meta ?: arrayListOf()

        return when {
            meta.isEmpty() -> listOf()
            meta.isStandard() -> meta.buildStandard()
            meta.isMiscRowSeat() -> meta.buildMiscRowSeat()
            else -> meta.buildOther()
        }
    }

    /**
     * Three entries that include section, row and seat means exactly one of each; section A, row
     * 5, seat 12 passes, while a seat value of 1024 fails the length check and falls through to
     * buildOther.
     */
    private fun List<TicketMeta>.isStandard(): Boolean {
        if (size != 3) return false
        val elements = listOf(TicketMeta.Type.SECTION, TicketMeta.Type.ROW, TicketMeta.Type.SEAT)
        return map { it.type }.containsAll(elements) && validCharLength(elements)
    }

    /**
     * Unlike isStandard, any count and other types are allowed as long as a row and a seat are
     * present.
     */
    private fun List<TicketMeta>.isMiscRowSeat(): Boolean {
        val elements = listOf(TicketMeta.Type.ROW, TicketMeta.Type.SEAT)
        return map { it.type }.containsAll(elements) && validCharLength(elements)
    }

    private fun List<TicketMeta>.buildStandard(): List<EpoxyModel<*>> {
        val section = first { it.type == TicketMeta.Type.SECTION }
        val row = first { it.type == TicketMeta.Type.ROW }
        val seat = first { it.type == TicketMeta.Type.SEAT }
        return listOf(buildSingleLineView(section), buildRowSeatView(listOf(row, seat)))
    }

    private fun List<TicketMeta>.buildMiscRowSeat(): List<EpoxyModel<*>> {
        data class RowSeat(val row: TicketMeta? = null, val seat: TicketMeta? = null) {
            fun isComplete(): Boolean = row != null && seat != null
        }

        var rowSeat = RowSeat()
        var wasBuilt = false

        // Example: section, row, seat, section gives three models: the first section, the
        // row-and-seat model built on reaching the seat, then the last section.
        return fold(emptyList<EpoxyModel<*>>()) { models, meta ->
            if (meta.type == TicketMeta.Type.SEAT || meta.type == TicketMeta.Type.ROW) {
                rowSeat = when (meta.type) {
                    TicketMeta.Type.SEAT -> rowSeat.copy(seat = meta)
                    else -> rowSeat.copy(row = meta)
                }
                // Row and seat share one view, so they are held back until both are known
                if (!rowSeat.isComplete()) return@fold models
            }

            val epoxyModel =
                if (rowSeat.isComplete() && !wasBuilt) {
                    wasBuilt = true
                    buildRowSeatView(listOf(rowSeat.row!!, rowSeat.seat!!))
                } else {
                    buildSingleLineView(meta)
                }

            models + epoxyModel
        }
    }

    private fun List<TicketMeta>.buildOther(): List<EpoxyModel<*>> =
        mapToListOrEmpty { meta -> buildSingleLineView(meta) }

    private fun buildSingleLineView(label: TicketMeta): EpoxyModel<*> {
        return EventTicketsBarcodeSingleLineViewModel_()
            .data(label)
            .colors(colors)
            .maxFontSizeOverride(17f)
            .id(label.id())
    }

    private fun buildRowSeatView(rowSeatLabels: List<TicketMeta>): EpoxyModel<*> =
        EventTicketsBarcodeSingleLineViewModel_()
            .multiData(rowSeatLabels)
            .colors(colors)
            .id(*rowSeatLabels.map { it.id() }.toTypedArray())

    /**
     * Entries with equal label, value and type hash to the same id.
     */
    private fun TicketMeta.id(): Int = "id_${label}_${value}_${type.name}".hashCode()

    /**
     * Only entries of the given types are checked, and each of their values must be at most three
     * characters.
     */
    private fun List<TicketMeta>.validCharLength(elements: List<TicketMeta.Type>): Boolean =
        asSequence().filter { elements.contains(it.type) }.map { it.value }.all { it.length <= 3 }
}
