/*
 * Maps each display layout constant to its serialized name for writing back to JSON; the when has
 * no else branch, so a new constant fails to compile until it gets a branch here.
 */
@file:JvmName("EventTicketLayoutTypeAdapterKt")

package com.galrotro.android.dayofevent.api.model.core

internal fun EventTicketDisplayInfoLayout.toSerializedName() = when (this) {
    EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> EventTicketDisplayInfoLayoutSerializedNames.PERFORMER_IMAGE
    EventTicketDisplayInfoLayout.LAYERED_IMAGE -> EventTicketDisplayInfoLayoutSerializedNames.LAYERED_IMAGE
    EventTicketDisplayInfoLayout.TWO_LOGO -> EventTicketDisplayInfoLayoutSerializedNames.TWO_LOGO
    EventTicketDisplayInfoLayout.NO_IMAGE -> EventTicketDisplayInfoLayoutSerializedNames.NO_IMAGE
    EventTicketDisplayInfoLayout.UNKNOWN -> EventTicketDisplayInfoLayoutSerializedNames.UNKNOWN
}
