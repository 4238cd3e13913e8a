@file:JvmName("EventTicketLayoutTypeAdapterKt")

package com.galrotro.android.dayofevent.api.model.core

/**
 * Exhaustive over the enum, so adding a constant will not compile until it gets a name here.
 */
internal fun EventTicketDisplayInfoLayout.toSerializedName() = when (this) {
    EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> "performer_image"
    EventTicketDisplayInfoLayout.LAYERED_IMAGE -> "layered_image"
    EventTicketDisplayInfoLayout.TWO_LOGO -> "two_logo"
    EventTicketDisplayInfoLayout.NO_IMAGE -> "no_image"
    EventTicketDisplayInfoLayout.UNKNOWN -> "unknown"
}
