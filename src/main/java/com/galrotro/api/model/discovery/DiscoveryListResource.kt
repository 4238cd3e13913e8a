/*
 * Pairs display info with a ListResource and an Image and moves them through Android Parcels.
 * Display info and the list are written inline behind a 0/1 presence flag. Images goes through
 * writeParcelable, which records its own class, and createFromParcel reads the three back in that
 * order.
 */
package com.galrotro.api.model.discovery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.Image

data class DiscoveryListResource(
    @SerializedName("display_info")
    var displayInfo: DiscoveryDisplayInfo? = DiscoveryDisplayInfo(),
    var list: ListResource?,
    var images: Image?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        displayInfo?.let {
            parcel.writeInt(1)
            // The nested object is written without its class name, so reading calls its CREATOR
            // directly rather than readParcelable.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        list?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(images, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DiscoveryListResource> {

        override fun createFromParcel(source: Parcel): DiscoveryListResource = DiscoveryListResource(source.readInt().let { if (it == 0) null else DiscoveryDisplayInfo.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else ListResource.CREATOR.createFromParcel(source) },
                source.readParcelable(DiscoveryListResource::class.java.classLoader)
        )


        override fun newArray(size: Int): Array<DiscoveryListResource?> = arrayOfNulls(size)
    }
}
