/*
 * Turns a ticket's metadata entries into a list of Epoxy models for a square ticket card, using
 * one of three layouts. convert first tests for a standard section/row/seat shape, then for a
 * looser row-and-seat shape. If neither fits, it falls back to one single-line model per entry.
 * Every layout is built from the same small factories for single-line, section, row/seat and
 * spacer models, which share the given colors and take ids from each entry's label, value and
 * type. The Context is used only to turn spacer heights from dp into pixels.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.mapToListOrEmpty
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.domain.common.model.tickets.TicketMeta.Type.GATE
import com.galrotro.domain.common.model.tickets.TicketMeta.Type.LEVEL
import com.galrotro.domain.common.model.tickets.TicketMeta.Type.ROW
import com.galrotro.domain.common.model.tickets.TicketMeta.Type.SEAT
import com.galrotro.domain.common.model.tickets.TicketMeta.Type.SECTION

internal class SquareTicketCardEpoxyController(
    private val colors: Colors,
    private val context: Context,
) {
    fun convert(ticket: EventTicket): List<EpoxyModel<*>> {
        val meta = ticket.meta
        return when {
            // Null or empty metadata yields no models at all.
            meta.isNullOrEmpty() -> emptyList()
            // Order matters here: a standard ticket also holds a row and a seat, so it has to be
            // tested before the looser row/seat check.
            isStandard(meta) -> buildStandard(meta)
            isMiscRowSeat(meta) -> buildMiscRowSeat(meta)
            else -> buildOther(meta)
        }
    }

    private fun isStandard(meta: List<TicketMeta>): Boolean {
        // Three entries that include section, row and seat means each type appears exactly once,
        // and the values of those three types must be at most three characters long.
        if (meta.size != 3) return false
        val desired = listOf(SECTION, ROW, SEAT)
        return meta.map { it.type }.containsAll(desired) && meta.validCharLength(desired)
    }

    private fun isMiscRowSeat(meta: List<TicketMeta>): Boolean {
        val desired = listOf(ROW, SEAT)
        // Any number of other entries is allowed, as long as a row and a seat exist and the values
        // of all row and seat entries are short.
        return meta.map { it.type }.containsAll(desired) && meta.validCharLength(desired)
    }

    private fun buildOther(meta: List<TicketMeta>): List<EpoxyModel<*>> {
        return meta.mapToListOrEmpty { label -> buildSingleLineView(label) }
    }

    private fun buildMiscRowSeat(meta: List<TicketMeta>): List<EpoxyModel<*>> {
        data class RowSeat(
            val row: TicketMeta? = null,
            val seat: TicketMeta? = null,
        ) {
            fun isComplete(): Boolean = row != null && seat != null
        }

        // Example: gate, level, section, row, seat with short values gives a gate line, a level
        // line, a spacer plus section view, and then, on seat, a spacer plus the row/seat view;
        // the row entry itself adds nothing.
        var res = listOf<EpoxyModel<*>>()
        var rowSeat = RowSeat()
        val types = meta.map { it.type }
        var hasAddedRowSeat = false
        meta.forEach { label ->
            // collect row and seat; skip them until both have been seen
            if (label.type == SEAT || label.type == ROW) {
                rowSeat = when (label.type) {
                    SEAT -> rowSeat.copy(seat = label)
                    else -> rowSeat.copy(row = label)
                }
                // Once hasAddedRowSeat is true, a later row or seat entry gets past this check and
                // ends up as a single-line model.
                if (!rowSeat.isComplete()) return@forEach
            }

            res = when {
                // The divider is left out when row and seat are the only two entries, so the
                // row/seat view stands alone.
                rowSeat.isComplete() && !hasAddedRowSeat -> (
                    if (meta.size != 2) res.plus(buildEmptySpaceView(11, "misc_row_seat_divider")) else res
                ).plus(buildRowSeatView(rowSeat.row!! to rowSeat.seat!!))
                    .also { hasAddedRowSeat = true }

                label.type == SECTION -> {
                    // The section gets the larger section view with a spacer above it only when
                    // both gate and level are present; otherwise it is a plain line.
                    when(types.containsAll(listOf(GATE, LEVEL))) {
                        true -> {
                            res.plus(buildEmptySpaceView(11, "special_gate_row_divider"))
                                .plus(buildSectionView(label))
                        }
                        else -> res.plus(buildSingleLineView(label))
                    }
                }

                else -> res.plus(buildSingleLineView(label))
            }
        }
        return res
    }

    private fun buildStandard(meta: List<TicketMeta>): List<EpoxyModel<*>> {
        val section = meta.first { it.type == SECTION }
        val row = meta.first { it.type == ROW }
        val seat = meta.first { it.type == SEAT }
        return listOf(
            buildSectionView(section),
            buildEmptySpaceView(11, "section_row_seat_divider"),
            buildRowSeatView(row to seat)
        )
    }

    private fun buildSingleLineView(label: TicketMeta): EpoxyModel<*> {
        return EventTicketsBarcodeSingleLineViewModel_()
            .data(label)
            .colors(colors)
            .id(id(label))
    }

    private fun buildSectionView(label: TicketMeta): EpoxyModel<*> {
        return EventTicketsBarcodeSquareSectionViewModel_()
            .data(label)
            .colors(colors)
            .id(id(label))
    }

    /**
     * Both entries' ids are passed, so the model id reflects the row and the seat together; no
     * colors are set on this model.
     */
    private fun buildRowSeatView(label: Pair<TicketMeta, TicketMeta>): EpoxyModel<*> {
        return EventTicketsBarcodeSquareRowSeatViewModel_()
            .data(label)
            .id(id(label.first), id(label.second))
    }

    private fun buildEmptySpaceView(heightInDp: Int, id: String): EpoxyModel<*> {
        return SpaceEpoxyModel_()
            .height(heightInDp.dpToPx(context))
            .id(id)
    }

    /**
     * Two entries with the same label, value and type produce the same id.
     */
    private fun id(label: TicketMeta) = "id_${label.label}_${label.value}_${label.type.name}"

    /**
     * Entries of other types are ignored, and if no entry matches, the result is true.
     */
    private fun List<TicketMeta>.validCharLength(elements: List<TicketMeta.Type>): Boolean {
        return this.asSequence()
            .filter { m -> elements.contains(m.type) }
            .map { m -> m.value }
            .all { m -> m.length <= 3 }
    }
}
