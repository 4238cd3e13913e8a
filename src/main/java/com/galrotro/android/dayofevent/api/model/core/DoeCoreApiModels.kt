package com.galrotro.android.dayofevent.api.model.core

import com.galrotro.domain.common.model.tickets.TicketMeta

/** Joins the primary and the prefixed secondary of a [TitleMetadata] with a space, skipping missing parts. */
fun TitleMetadata?.prettyPrimarySecondary(): String =
    listOfNotNull(
        this?.primary,
        this?.secondaryWithPrefix,
    ).joinToString(" ")

/** Join a list of [TicketMeta]'s into a single string that's interpuncted & joined between items. */
fun List<TicketMeta>.dotSeparated(indexStart: Int? = null, indexEnd: Int? = null): String {
    // Index bounds follow subList: start inclusive, end exclusive, and out of range indices throw.
    val list = when {
        indexStart != null && indexEnd != null -> subList(indexStart, indexEnd)
        indexStart != null -> subList(indexStart, this.size)
        indexEnd != null -> subList(0, indexEnd)
        else -> this
    }

    // Each item is prefixed with a space and all but the last gets a trailing interpunct;
    // trimStart removes the leading space. For items (Sec, 101) and (Row, B) this yields "Sec 101
    // · Row B"; an empty list yields "".
    return buildString {
        for ((i, meta) in list.withIndex()) {
            append(" ")
            append(meta.label)
            append(" ")
            append(meta.value)

            if (i != list.lastIndex) {
                append(" \u00b7")
            }
        }
    }.trimStart()
}
