/*
 * Holds an event's color palette as nullable strings deserialized by Gson and exposes non-null
 * getters that substitute built-in defaults for missing values. The public getters and the header
 * helpers all read the same private backing fields. The class also parcels itself, writing and
 * reading those ten fields positionally, so writeToParcel and createFromParcel must keep identical
 * order.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Abstraction that represents the colors palette of an Event.
 *
 * Therefore, fallback values are built into this class to provide a nice user experience in the
 * event the color values are `null` or not present for whatever reason.
 *
 * Depending on the usage, you'll want to provide the appropriate fallback value to be resilient to
 * any invalid or missing color data.
 */
data class Colors(
    @SerializedName("primary")
    private val _primary: String? = null,
    @SerializedName("primary_text")
    private val _primaryText: String? = null,
    @SerializedName("header_top_left")
    private val _headerTopLeft: String? = null,
    @SerializedName("header_divider")
    private val _headerDivider: String? = null,
    @SerializedName("header_top_right")
    private val _headerTopRight: String? = null,
    @SerializedName("header_background")
    private val _headerBackground: String? = null,
    @SerializedName("icon_foreground")
    private val _iconForeground: String? = null,
    @SerializedName("icon_background")
    private val _iconBackground: String? = null,
    @SerializedName("primary_button_foreground")
    private val _primaryButtonForeground: String? = null,
    @SerializedName("primary_button_background")
    private val _primaryButtonBackground: String? = null,
) : Parcelable {
    /**
     * Several getters share one default. For example, primaryText, headerTopLeft, iconForeground
     * and primaryButtonForeground all fall back to SG_PRIMARY, just as primary does.
     */
    val primary: String
        get() = _primary ?: SG_PRIMARY

    val primaryText: String
        get() = _primaryText ?: SG_PRIMARY

    val headerTopLeft: String
        get() = _headerTopLeft ?: SG_PRIMARY

    val headerDivider: String
        get() = _headerDivider ?: SG_HEADER_DIVIDER

    val headerTopRight: String
        get() = _headerTopRight ?: SG_HEADER_TOP_RIGHT

    val headerBackground: String
        get() = _headerBackground ?: SG_HEADER_BACKGROUND

    val iconForeground: String
        get() = _iconForeground ?: SG_PRIMARY

    val iconBackground: String
        get() = _iconBackground ?: SG_ICON_BACKGROUND

    val primaryButtonForeground: String
        get() = _primaryButtonForeground ?: SG_PRIMARY

    /**
     * Falls back to the icon background default rather than a button-specific value.
     */
    val primaryButtonBackground: String
        get() = _primaryButtonBackground ?: SG_ICON_BACKGROUND

    /**
     * Utility helper function to best resolve the event detail header color with fallback logic.
     */
    val headerWithFallback: String
        get() = _headerTopLeft ?: _headerTopRight ?: _headerBackground ?: _headerDivider ?: SG_PRIMARY

    /**
     * Uses the same chain as headerWithFallback but returns null when all four header fields are
     * missing, so callers can choose their own default. For example, with only _headerDivider set,
     * that value is returned.
     */
    val headerWithoutFallback: String?
        get() = _headerTopLeft ?: _headerTopRight ?: _headerBackground ?: _headerDivider

    /**
     * Reports no special contents, since only strings are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ): Unit =
        with(parcel) {
            // Writes the raw nullable fields rather than the getters, so defaults are never stored
            // and are reapplied by the getters after unparceling. This sequence must match the
            // reads in createFromParcel.
            writeString(_primary)
            writeString(_primaryText)
            writeString(_headerTopLeft)
            writeString(_headerDivider)
            writeString(_headerTopRight)
            writeString(_headerBackground)
            writeString(_iconForeground)
            writeString(_iconBackground)
            writeString(_primaryButtonForeground)
            writeString(_primaryButtonBackground)
        }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<Colors> {
        /**
         * These defaults are used only by the getters when a backing field is null.
         */
        private const val SG_PRIMARY = "#FF1673E6"

        private const val SG_ICON_BACKGROUND = "#FFEBEFF3"

        private const val SG_HEADER_BACKGROUND = "#FF000000"

        private const val SG_HEADER_DIVIDER = "#FFFFFF"

        private const val SG_HEADER_TOP_RIGHT = "#FF034FAD"

        /**
         * Reads the strings in exactly the order writeToParcel wrote them, and a null written by
         * writeString comes back as null. Reordering either side would silently shift colors into
         * the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): Colors =
            Colors(
                _primary = parcel.readString(),
                _primaryText = parcel.readString(),
                _headerTopLeft = parcel.readString(),
                _headerDivider = parcel.readString(),
                _headerTopRight = parcel.readString(),
                _headerBackground = parcel.readString(),
                _iconForeground = parcel.readString(),
                _iconBackground = parcel.readString(),
                _primaryButtonForeground = parcel.readString(),
                _primaryButtonBackground = parcel.readString(),
            )

        override fun newArray(size: Int): Array<Colors?> = arrayOfNulls(size)
    }
}
