/*
 * Holds the display fields of a discovery list and moves them through an Android Parcel.
 * writeToParcel and createFromParcel must keep the same field order: name, shortName, an
 * orientation presence flag followed by the enum name, then tag.
 */
package com.galrotro.api.model.discovery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscoveryDisplayInfo(
    var name: String? = null,
    @SerializedName("short_name")
    var shortName: String? = null,
    var orientation: DiscoveryListOrientation? = null,
    var tag: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(shortName)
        // A 1 flag comes before the enum constant's name, and a lone 0 marks null, so the reader
        // knows whether a string follows.
        orientation?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DiscoveryDisplayInfo> {

        override fun createFromParcel(source: Parcel): DiscoveryDisplayInfo {
            return DiscoveryDisplayInfo(source.readString(),
                    source.readString(),
                    source.readInt().let { if (it == 0) null else DiscoveryListOrientation.valueOf(source.readString()!!) },
                    source.readString())
        }

        override fun newArray(size: Int): Array<DiscoveryDisplayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
