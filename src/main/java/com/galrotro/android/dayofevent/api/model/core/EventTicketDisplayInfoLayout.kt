package com.galrotro.android.dayofevent.api.model.core

import com.google.gson.annotations.SerializedName

/**
 * Layouts that the client should choose from in order to render the appropriate header.
 */
enum class EventTicketDisplayInfoLayout {

    /**
     * Display the [EventTicketDisplayInfoMedia.PerformerImage].
     */
    @SerializedName(EventTicketDisplayInfoLayoutSerializedNames.PERFORMER_IMAGE)
    PERFORMER_IMAGE,

    /**
     * Overlay the [EventTicketDisplayInfoMedia.LayeredImage] in front of the image provided by
     * [EventTicketDisplayInfoMedia.PerformerImage].
     */
    @SerializedName(EventTicketDisplayInfoLayoutSerializedNames.LAYERED_IMAGE)
    LAYERED_IMAGE,

    /**
     * Display the two logos defined in [EventTicketDisplayInfoMedia.TwoLogo].
     */
    @SerializedName(EventTicketDisplayInfoLayoutSerializedNames.TWO_LOGO)
    TWO_LOGO,

    /**
     * No image should be displayed.
     */
    @SerializedName(EventTicketDisplayInfoLayoutSerializedNames.NO_IMAGE)
    NO_IMAGE,

    /**
     * Client cannot parse a data shape and should fall back to a presentation-specific default.
     */
    @SerializedName(EventTicketDisplayInfoLayoutSerializedNames.UNKNOWN)
    UNKNOWN,
}
