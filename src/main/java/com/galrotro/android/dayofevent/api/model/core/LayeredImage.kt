/*
 * Pairs an image URL with a z_index stacking value and parcels them as a string and then a float,
 * the order CREATOR reads them back in.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LayeredImage(
    val url: String,
    @SerializedName("z_index")
    val zIndex: Float
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * No null flag is written for url because the property is non-null, which is what lets the
     * reader assert it with !!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeFloat(zIndex)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LayeredImage?> = object : Parcelable.Creator<LayeredImage?> {
            override fun createFromParcel(parcel: Parcel): LayeredImage {
                return LayeredImage(
                    parcel.readString()!!, // url is always written non-null
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<LayeredImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
