/*
 * Holds a ticket barcode's type and texts and writes them to a Parcel as four strings: the enum by
 * its constant name, then value, url and displayValue. The CREATOR companion reads them in the
 * same order and rebuilds the type with valueOf.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A ticket's barcode. The companion is the parcel Creator, so Ticket reads it with
 * Barcode.createFromParcel.
 */
data class Barcode(
    @JvmField val type: BarcodeType? = null,
    @JvmField val value: String? = null,
    @JvmField val url: String? = null,
    @SerializedName("display_value") @JvmField val displayValue: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null type is written as a null string, and createFromParcel maps that back to a null
        // type without calling valueOf.
        dest.writeString(type?.name)
        dest.writeString(value)
        dest.writeString(url)
        dest.writeString(displayValue)
    }

    companion object CREATOR : Parcelable.Creator<Barcode> {
        override fun createFromParcel(source: Parcel): Barcode = Barcode(
            source.readString()?.let { BarcodeType.valueOf(it) },
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<Barcode?> = arrayOfNulls(size)
    }
}
