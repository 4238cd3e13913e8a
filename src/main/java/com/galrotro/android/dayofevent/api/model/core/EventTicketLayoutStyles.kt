/*
 * Holds one optional style for each of four ticket layout variants, read from JSON under
 * snake_case keys, and moves them across Android Parcels by hand. writeToParcel writes each field
 * as a presence flag followed, when set, by that style's own parcel data. CREATOR reads them back
 * in the same fixed order: performer, layered, two-logo, no-image. Changing the field order on one
 * side without the other misaligns every later read.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class EventTicketLayoutStyles(

    @SerializedName("performer_image")
    val performerImage: EventTicketLayoutStyle?,

    @SerializedName("layered_image")
    val layeredImage: EventTicketLayoutStyleLayeredImage?,

    @SerializedName("two_logo")
    val twoLogo: EventTicketLayoutStyle?,

    @SerializedName("no_image")
    val noImage: EventTicketLayoutStyle?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 1 flag means a nested parcel follows and a 0 means the field is null; for example,
        // with only twoLogo set the parcel holds 0, 0, 1, the twoLogo data, 0.
        performerImage.let {
            if (it != null) {
                out.writeInt(1)
                it.writeToParcel(out, 0)
            } else {
                out.writeInt(0)
            }
        }

        layeredImage.let {
            if (it != null) {
                out.writeInt(1)
                it.writeToParcel(out, 0)
            } else {
                out.writeInt(0)
            }
        }

        twoLogo.let {
            if (it != null) {
                out.writeInt(1)
                it.writeToParcel(out, 0)
            } else {
                out.writeInt(0)
            }
        }

        noImage.let {
            if (it != null) {
                out.writeInt(1)
                it.writeToParcel(out, 0)
            } else {
                out.writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTicketLayoutStyles?> = object : Parcelable.Creator<EventTicketLayoutStyles?> {
            // Each readInt consumes one presence flag, and parcelableCreator resolves the nested
            // type's CREATOR, so the first, third and fourth slots all use the
            // EventTicketLayoutStyle creator.
            override fun createFromParcel(parcel: Parcel): EventTicketLayoutStyles {
                return EventTicketLayoutStyles(
                    if (parcel.readInt() != 0) parcelableCreator<EventTicketLayoutStyle>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcelableCreator<EventTicketLayoutStyleLayeredImage>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcelableCreator<EventTicketLayoutStyle>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcelableCreator<EventTicketLayoutStyle>().createFromParcel(parcel) else null,
                )
            }

            override fun newArray(size: Int): Array<EventTicketLayoutStyles?> {
                return arrayOfNulls(size)
            }
        }
    }
}
