/*
 * Builds a request of barcode entries, each with an event id, section, row, seat and value, and
 * the event id carries a Gson name for JSON. In a Parcel the request writes a count and then each
 * entry's fields inline, and the constructor reads each entry back through
 * BarcodeInfo.createFromParcel, so both sides must keep the same field order.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BarcodeValidateRequest(
    val barcodes: List<BarcodeInfo>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<BarcodeInfo>().apply {
            repeat(parcel.readInt()) {
                // Calls the nested creator directly because entries were written inline with no
                // class name before them, so readParcelable would misread this data.
                add(BarcodeInfo.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(barcodes.size)
        barcodes.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarcodeValidateRequest> {
        override fun createFromParcel(parcel: Parcel): BarcodeValidateRequest {
            return BarcodeValidateRequest(parcel)
        }

        override fun newArray(size: Int): Array<BarcodeValidateRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One barcode entry, flattened into the Parcel as a long followed by four strings in
     * declaration order.
     */
    data class BarcodeInfo(
        @SerializedName("event_id")
        @JvmField val eventId: Long,
        val section: String,
        val row: String,
        val seat: String,
        val value: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(eventId)
            parcel.writeString(section)
            parcel.writeString(row)
            parcel.writeString(seat)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BarcodeInfo> {
            override fun createFromParcel(parcel: Parcel): BarcodeInfo {
                // Reads the long and then the four strings in the order writeToParcel wrote them,
                // and each !! throws if that string was written as null.
                return BarcodeInfo(
                    eventId = parcel.readLong(),
                    section = parcel.readString()!!,
                    row = parcel.readString()!!,
                    seat = parcel.readString()!!,
                    value = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BarcodeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
