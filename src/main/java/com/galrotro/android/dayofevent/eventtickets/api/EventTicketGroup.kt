/*
 * Models a group of event tickets that Gson builds from JSON and that Android passes between
 * components through a hand-written Parcelable implementation. The @SerializedName annotations map
 * the snake_case JSON keys and enum values onto these properties and constants. Nullable backing
 * fields for display mode, pass type and banner icon are read through non-null getters that supply
 * a fallback. Each Parcelable type writes its fields in a fixed order and its Creator reads them
 * back in that same order: a nullable value is preceded by an int presence flag (1 or 0), and a
 * nullable list by that flag and then its size. Write and read must be changed together, because
 * one mismatch shifts every later read.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import kotlinx.parcelize.parcelableCreator

data class EventTicketGroup(
    val id: String,
    @SerializedName(value = "event_id") val eventId: String? = null,
    val quantity: String? = null,
    val actions: List<Action>? = null,
    @SerializedName(value = "additional_notes") val additionalNotes: List<GenericContent.Item>? = null,
    @SerializedName(value = "display_mode") private val _displayMode: DisplayMode? = null,
    val tickets: List<EventTicket> = listOf(),
    @SerializedName(value = "ticket_meta") val ticketMeta: List<TicketMeta> = listOf(),
    @SerializedName(value = "pass_type") private val _passType: PassType? = null,
    val banner: Banner? = null,
    val pdf: Pdf? = null,
    @SerializedName("user_marketplaces") val marketplaces: List<Marketplace>? = null,
    @SerializedName("grouping_key") val groupingKey: String? = null,
    @SerializedName("venuenext_config") val venueNextConfig: VenueNextConfig? = null,
) : Parcelable {
    /**
     * Falls back to PLACEHOLDER when display_mode is absent or null in the JSON; the raw value
     * stays private so the parcel can still record whether it was present.
     */
    val displayMode: DisplayMode
        get() = _displayMode ?: DisplayMode.PLACEHOLDER

    /**
     * Same pattern as displayMode, with DEFAULT as the fallback.
     */
    val passType: PassType
        get() = _passType ?: PassType.DEFAULT

    data class Banner(
        val text: String? = null,
        @SerializedName(value = "icon") private val _icon: IconType? = null,
        @SerializedName("background_color") val backgroundColor: String? = null,
    ) : Parcelable {
        /**
         * Returns NONE when the JSON gave no icon.
         */
        val icon: IconType
            get() = _icon ?: IconType.NONE

        enum class IconType {
            @SerializedName("warning") WARNING,
            @SerializedName("info") INFO,

            // Used when no icon is given
            NONE
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            // The constant's Kotlin name is stored, not its JSON value; the reader's valueOf
            // throws IllegalArgumentException if no constant has that name.
            parcel.writeInt(_icon?.let { 1 } ?: 0)
            _icon?.let { parcel.writeString(it.name) }
            parcel.writeString(backgroundColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Banner> {
            /**
             * Reads text, then the icon flag and the icon name only if the flag is nonzero, then
             * the background color, mirroring writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Banner {
                return Banner(
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { IconType.valueOf(parcel.readString()!!) },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Banner?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Banner> = Creator()
        }
    }

    /**
     * serializedName repeats each constant's JSON value so the wire string is available at
     * runtime; the parcel stores the constant's name instead.
     */
    enum class DisplayMode(val serializedName: String) {
        @SerializedName(value = "barcode_square") BARCODE_SQUARE("barcode_square"),
        @SerializedName(value = "barcode_rectangle") BARCODE_RECTANGLE("barcode_rectangle"),
        @SerializedName(value = "pdf") PDF("pdf"),
        @SerializedName(value = "placeholder") PLACEHOLDER("placeholder"),
        @SerializedName(value = "screenshot") SCREENSHOT("screenshot"),
        @SerializedName(value = "passes") PASSES("passes")
    }

    enum class PassType {
        @SerializedName(value = "default") DEFAULT,
        @SerializedName(value = "parking") PARKING,
        @SerializedName(value = "club") CLUB,
        @SerializedName(value = "venuenext") VENUENEXT
    }

    /**
     * Example: with two actions, the parcel gets 1, then 2, then each action's flag, type name and
     * text, before the additionalNotes flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(eventId)
        parcel.writeString(quantity)
        parcel.writeInt(actions?.let { 1 } ?: 0)
        actions?.let {
            parcel.writeInt(it.size)
            // Actions are written inline with no class name, so the reader must call
            // Action.CREATOR directly rather than readParcelable.
            it.forEach { action -> action.writeToParcel(parcel, 0) }
        }
        parcel.writeInt(additionalNotes?.let { 1 } ?: 0)
        additionalNotes?.let {
            parcel.writeInt(it.size)
            // writeParcelable records the item's class name, so the reader needs a class loader to
            // resolve it.
            it.forEach { item -> parcel.writeParcelable(item, flags) }
        }
        parcel.writeInt(_displayMode?.let { 1 } ?: 0)
        _displayMode?.let { parcel.writeString(it.name) }
        // tickets and ticketMeta carry only a size and no presence flag.
        // An empty or missing list is written as size 0.
        parcel.writeInt(tickets.orEmpty().size)
        // Tickets are written inline through EventTicket.writeToParcel; the reader rebuilds them
        // with parcelableCreator<EventTicket>().
        tickets.orEmpty().forEach { ticket -> ticket.writeToParcel(parcel, 0) }
        parcel.writeInt(ticketMeta.orEmpty().size)
        ticketMeta.orEmpty().forEach { meta -> parcel.writeParcelable(meta, flags) }
        parcel.writeInt(_passType?.let { 1 } ?: 0)
        _passType?.let { parcel.writeString(it.name) }
        parcel.writeInt(banner?.let { 1 } ?: 0)
        // The banner's own fields follow its flag directly, with no class name.
        banner?.writeToParcel(parcel, 0)
        parcel.writeInt(pdf?.let { 1 } ?: 0)
        pdf?.writeToParcel(parcel, 0)
        parcel.writeInt(marketplaces?.let { 1 } ?: 0)
        marketplaces?.let {
            parcel.writeInt(it.size)
            it.forEach { marketplace -> parcel.writeParcelable(marketplace, flags) }
        }
        parcel.writeString(groupingKey)
        // writeParcelable stores null on its own, so no presence flag precedes this field.
        parcel.writeParcelable(venueNextConfig, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EventTicketGroup> {
        override fun createFromParcel(parcel: Parcel): EventTicketGroup {
            // Used to resolve the class names written by writeParcelable for notes, ticket meta,
            // marketplaces and the VenueNext config.
            val classLoader = EventTicketGroup::class.java.classLoader
            // Kotlin evaluates arguments left to right, so the order of these arguments is the
            // read order and must match writeToParcel field for field.
            return EventTicketGroup(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // MutableList calls the lambda once per index, in order, so each call consumes
                    // exactly one action from the parcel.
                    MutableList(parcel.readInt()) { Action.CREATOR.createFromParcel(parcel) }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The !! makes a null element in the parcel throw instead of producing a list
                    // with a null in it.
                    MutableList(parcel.readInt()) { parcel.readParcelable<GenericContent.Item>(classLoader)!! }
                },
                parcel.readInt().takeIf { it != 0 }?.let { DisplayMode.valueOf(parcel.readString()!!) },
                MutableList(parcel.readInt()) { parcelableCreator<EventTicket>().createFromParcel(parcel) },
                MutableList(parcel.readInt()) { parcel.readParcelable<TicketMeta>(classLoader)!! },
                parcel.readInt().takeIf { it != 0 }?.let { PassType.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { Banner.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { Pdf.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let {
                    MutableList(parcel.readInt()) { parcel.readParcelable<Marketplace>(classLoader)!! }
                },
                parcel.readString(),
                parcel.readParcelable(classLoader),
            )
        }

        override fun newArray(size: Int): Array<EventTicketGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTicketGroup> = Creator()
    }

    /**
     * Gson fills type from the JSON key "type" or, if that is absent, from "action".
     */
    data class Action(
        @SerializedName(value = "type", alternate = ["action"]) val type: Type?,
        val text: String? = null,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null type writes only the 0 flag; the text is written in both cases.
            parcel.writeInt(type?.let { 1 } ?: 0)
            type?.let { parcel.writeString(it.name) }
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                return Action(
                    parcel.readInt().takeIf { it != 0 }?.let { Type.valueOf(parcel.readString()!!) },
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = Creator()
        }

        enum class Type {
            @SerializedName(value = "send") SEND,
            @SerializedName(value = "sell") SELL
        }
    }

    /**
     * The url is the only field, and writeString and readString handle null themselves, so no
     * presence flag is needed.
     */
    data class Pdf(val url: String? = null) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Pdf> {
            override fun createFromParcel(parcel: Parcel): Pdf {
                return Pdf(parcel.readString())
            }

            override fun newArray(size: Int): Array<Pdf?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Pdf> = Creator()
        }
    }
}
