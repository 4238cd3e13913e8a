@file:JvmName("EventTicketsEpoxyTransformerKt")

package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.view.Position
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * Returns whether the ticket meta only contains section, row and seat and they are all short
 */
internal fun List<TicketMeta>.onlySectionRowSeat(): Boolean {
    // Exactly three entries, all of SECTION, ROW and SEAT, each value at most three characters;
    // "101","A","12" passes, a fourth entry fails.
    return (size == 3
            && this
        .map { it.type }
        .containsAll(
            listOf(
                TicketMeta.Type.SECTION,
                TicketMeta.Type.ROW,
                TicketMeta.Type.SEAT
            )
        ) &&
            map { it.value }.all { it.length <= 3 }
        )
}

/**
 * Index 0 in a one-item list is ONLY; the last index of a longer list is BOTTOM. An index outside
 * the list gives MIDDLE.
 */
fun <T> List<T>.getPosition(i: Int): Position = if (i == 0 && size == 1) {
    Position.ONLY
} else if (i == 0) {
    Position.TOP
} else if (i == lastIndex) {
    Position.BOTTOM
} else {
    Position.MIDDLE
}

/**
 * A null list maps to an empty list, so callers never handle null.
 */
fun <T, R> List<T>?.mapToListOrEmpty(transform: (T) -> R) =
    this?.map(transform) ?: emptyList()

/**
 * This list followed by what [block] gives when [condition] holds; this list alone otherwise.
 */
fun <T> List<T>.andIf(condition: Boolean, block: () -> List<T>): List<T> =
    if (condition) this + block() else this
