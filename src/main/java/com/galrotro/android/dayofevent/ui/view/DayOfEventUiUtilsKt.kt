/*
 * Extension helpers that format ticket metadata for display, map banner icon types to drawables,
 * and detect layered-image tickets.
 */
@file:JvmName("DayOfEventUiUtilsKt")

package com.galrotro.android.dayofevent.ui.view

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * Only the first entry with a matching type is used, and the result is null when none matches or
 * when its formatted text is null.
 */
fun List<TicketMeta>.displayValue(type: TicketMeta.Type): String? {
    return firstOrNull { it.type == type }?.displayValue()
}

fun TicketMeta.displayValue(): String? {
    return DayOfEventUiUtils.formatLabelValue(label, value)
}

fun List<TicketMeta>.toDisplayText(resources: Resources): String {
    // Each entry is formatted by formatLabelValue, and a null result becomes the text "null"
    // through Kotlin's nullable toString.
    return joinToString(resources.getString(R.string.sge_dot_separator_space_padded)) { DayOfEventUiUtils.formatLabelValue(it.label, it.value).toString() }
}

@DrawableRes fun EventTicketGroup.Banner.IconType.toResource(): Int? {
    return when (this) {
        // WARNING and INFO share one icon, and every other type yields null, which means no icon.
        EventTicketGroup.Banner.IconType.WARNING, EventTicketGroup.Banner.IconType.INFO -> R.drawable.sg_ic_info_outline_24dp
        else -> null
    }
}

/**
 * A null receiver gives false because its safe call yields null, which never equals LAYERED_IMAGE.
 */
fun EventTicketDisplayInfoProvider?.isCustomTicket(): Boolean {
    return this?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE
}

/**
 * Any null step in the chain gives false.
 */
fun MyTicketsBuzzfeedContentEventTicketsPointer?.isCustomTicket(): Boolean {
    return this?.data?.displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE
}
