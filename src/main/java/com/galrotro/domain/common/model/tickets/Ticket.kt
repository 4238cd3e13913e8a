/*
 * Holds one ticket, filled from JSON through Gson field names and passed between Android
 * components as a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must stay in
 * the same field order, because the parcel carries no field names. Each nullable nested value is
 * written as a 1/0 presence int followed by its data only when present. Title, Content and Status
 * follow the same scheme and are read back inline by the outer creator.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.parcelableCreator

/**
 * Properties marked with SerializedName take their JSON key from the annotation, and the others
 * use the property name. ticketNumbers and price have no default, so every constructor call must
 * pass them.
 */
data class Ticket(
    val seat: String? = null,

    @SerializedName("row_raw")
    val rowRaw: String? = null,

    @JvmField val section: String? = null,

    @SerializedName("section_raw")
    val sectionRaw: String? = null,

    @SerializedName("ga")
    val isGeneralAdmission: Boolean = false,

    val id: String? = null,
    @JvmField val row: String? = null,
    val name: String? = null,

    @SerializedName("obstructed_view")
    val obstructedView: Boolean = false,

    @SerializedName("event_id")
    val eventId: Long = 0,

    @SerializedName("transferable")
    val isTransferable: Boolean = false,

    @SerializedName("sellable")
    val isSellable: Boolean = false,

    val notes: String? = null,

    @SerializedName("pdf_url")
    val pdfUrl: String? = null,

    @SerializedName("wheelchair_accessible")
    val wheelchairAccessible: Boolean = false,

    @SerializedName("owns")
    @JvmField val isOwner: Boolean = false,

    val type: BarcodeType? = null,
    @JvmField val barcode: Barcode? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("current_offers")
    val offers: List<TicketOffer>? = mutableListOf(),

    @SerializedName("transfer_id")
    val transferId: String? = null,

    val status: Status? = null,

    @SerializedName("ticket_ids")
    val ticketIds: List<String>? = null,

    @SerializedName("ticket_numbers")
    val ticketNumbers: String?,

    val title: Title? = null,

    @SerializedName("status_text")
    val statusText: String? = null,

    val price: Double?,

    val content: Content? = null
) : Parcelable {

    // Null when title is null, so callers get a missing label rather than an exception.
    val label: String? get() = title?.primary

    val value: String? get() = title?.secondary

    val user: String? get() = content?.user

    override fun describeContents(): Int {
        return 0
    }

    // Booleans go out as ints, 1 for true and 0 for false, and createFromParcel reads them back
    // with != 0. Adding or reordering a write here needs the same change in createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(seat)
        dest.writeString(rowRaw)
        dest.writeString(section)
        dest.writeString(sectionRaw)
        dest.writeInt((if (isGeneralAdmission) 1 else 0))
        dest.writeString(id)
        dest.writeString(row)
        dest.writeString(name)
        dest.writeInt((if (obstructedView) 1 else 0))
        dest.writeLong(eventId)
        dest.writeInt((if (isTransferable) 1 else 0))
        dest.writeInt((if (isSellable) 1 else 0))
        dest.writeString(notes)
        dest.writeString(pdfUrl)
        dest.writeInt((if (wheelchairAccessible) 1 else 0))
        dest.writeInt((if (isOwner) 1 else 0))

        // An enum is written as its constant name after the flag and read back with valueOf, which
        // throws if that name is not a constant of the enum.
        type?.run {
            dest.writeInt(1)
            dest.writeString(name)
        } ?: dest.writeInt(0)

        // The barcode writes its own fields inline with no class name, so the reader calls
        // Barcode.createFromParcel directly.
        barcode?.run {
            dest.writeInt(1)
            writeToParcel(dest, 0)
        } ?: dest.writeInt(0)

        dest.writeString(imageUrl)
        // The layout is flag, count, then each offer. For example, two offers write 1, 2 and then
        // two offer bodies. A null list writes only 0. An empty list writes 1, 0 and reads back as
        // an empty list, not null.
        offers?.run {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, 0) }
        } ?: dest.writeInt(0)

        dest.writeString(transferId)

        status?.run {
            dest.writeInt(1)
            dest.writeString(name)
        } ?: dest.writeInt(0)

        // No presence flag is needed here, because writeStringList records null itself and
        // createStringArrayList returns null for it.
        dest.writeStringList(ticketIds)
        dest.writeString(ticketNumbers)

        title?.run {
            dest.writeInt(1)
            writeToParcel(dest, 0)
        } ?: dest.writeInt(0)

        dest.writeString(statusText)

        // Inside run, this is the unboxed price, so a null price costs only the 0 flag.
        price?.run {
            dest.writeInt(1)
            dest.writeDouble(this)
        } ?: dest.writeInt(0)

        content?.run {
            dest.writeInt(1)
            writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    // Primary and secondary text that label and value expose. Both may be null.
    data class Title(
        val primary: String?,
        val secondary: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(primary)
            dest.writeString(secondary)
        }

        companion object CREATOR : Parcelable.Creator<Title> {
            override fun createFromParcel(parcel: Parcel): Title {
                return Title(
                    primary = parcel.readString(),
                    secondary = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Title?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The user is non-null, so the reader asserts its string with !!. Details are written with
    // writeParcelable, which stores each item's class, so reading needs a class loader.
    data class Content(
        val user: String,
        val details: List<GenericContent.Item>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(user)
            dest.writeInt(details.size)
            details.forEach { dest.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                return Content(
                    user = parcel.readString()!!,
                    details = mutableListOf<GenericContent.Item>().apply {
                        // The loop reads the stored count of items. An item that reads back as
                        // null is skipped, so the list can come back shorter than the count.
                        repeat(parcel.readInt()) {
                            parcel.readParcelable<GenericContent.Item>(Content::class.java.classLoader)
                                ?.run { this@apply.add(this) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Gson maps the lowercase JSON strings to these constants. In a parcel, the Kotlin constant
    // name is written instead.
    enum class Status {

        @SerializedName("accepted")
        ACCEPTED,

        @SerializedName("available")
        AVAILABLE,

        @SerializedName("pending")
        PENDING,

        @SerializedName("unavailable")
        UNAVAILABLE
    }

    companion object CREATOR : Parcelable.Creator<Ticket> {

        /**
         * Every read below must mirror the write order in writeToParcel, one value at a time. A
         * mismatch shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Ticket {

            return Ticket(
                seat = parcel.readString(),
                rowRaw = parcel.readString(),
                section = parcel.readString(),
                sectionRaw = parcel.readString(),
                isGeneralAdmission = parcel.readInt() != 0,
                id = parcel.readString(),
                row = parcel.readString(),
                name = parcel.readString(),
                obstructedView = parcel.readInt() != 0,
                eventId = parcel.readLong(),
                isTransferable = parcel.readInt() != 0,
                isSellable = parcel.readInt() != 0,
                notes = parcel.readString(),
                pdfUrl = parcel.readString(),
                wheelchairAccessible = parcel.readInt() != 0,
                isOwner = parcel.readInt() != 0,
                type = if (parcel.readInt() != 0) BarcodeType.valueOf(parcel.readString()!!) else null,
                barcode = if (parcel.readInt() != 0) Barcode.createFromParcel(parcel) else null,
                imageUrl = parcel.readString(),
                offers = if (parcel.readInt() != 0) {
                    mutableListOf<TicketOffer>().apply {
                        // parcelableCreator gets the TicketOffer creator through
                        // kotlinx.parcelize, and it runs once per stored offer.
                        repeat(parcel.readInt()) { parcelableCreator<TicketOffer>().createFromParcel(parcel)?.run { this@apply.add(this) } }
                    }
                } else null,
                transferId = parcel.readString(),
                status = if (parcel.readInt() != 0) Status.valueOf(parcel.readString()!!) else null,
                ticketIds = parcel.createStringArrayList(),
                ticketNumbers = parcel.readString(),
                title = if (parcel.readInt() != 0) Title.createFromParcel(parcel) else null,
                statusText = parcel.readString(),
                price = if (parcel.readInt() != 0) parcel.readDouble() else null,
                content = if (parcel.readInt() != 0) Content.createFromParcel(parcel) else null
            )
        }

        /**
         * Used by the platform to size arrays of tickets. Entries start as null.
         */
        override fun newArray(size: Int): Array<Ticket?> {
            return arrayOfNulls(size)
        }

    }

}
