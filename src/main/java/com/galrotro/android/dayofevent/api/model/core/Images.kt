/*
 * Carries an event's image URLs and layered images, parsed by Gson and passed between Android
 * components as a Parcelable. The strings go through writeString, which keeps null as null, while
 * the layer list needs its own flag and size. CREATOR must read everything in exactly the order it
 * was written.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("performer_image")
    val performerImage: String? = null,

    @SerializedName("primary_logo")
    val primaryLogo: String? = null,

    @SerializedName("secondary_logo")
    val secondaryLogo: String? = null,

    val layers: List<LayeredImage>? = null,

    val flattenedImage: String? = null,
    val compactImage: String? = null
) : Parcelable {

    /**
     * Returns the first non-null of performer image, primary logo and secondary logo; with
     * performer image and primary logo null and only the secondary logo set, it returns the
     * secondary URL.
     */
    fun performerWithFallback(): String? {
        return performerImage ?: primaryLogo ?: secondaryLogo
    }

    /**
     * Falls back only to the primary logo and never looks at the performer image.
     */
    fun secondaryWithFallback(): String? {
        return secondaryLogo ?: primaryLogo
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.performerImage)
        out.writeString(this.primaryLogo)
        out.writeString(this.secondaryLogo)

        // Writes 0 for a null list, or 1, then the size, then each layer; an empty list writes 1
        // and 0 and nothing else, so it comes back empty rather than null.
        layers.let {
            if (it != null) {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { image ->
                    image.writeToParcel(out, 0)
                }
            } else {
                out.writeInt(0)
            }
        }

        out.writeString(this.flattenedImage)
        out.writeString(this.compactImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Images?> = object : Parcelable.Creator<Images?> {
            override fun createFromParcel(parcel: Parcel): Images {
                return Images(
                    performerImage = parcel.readString(),
                    primaryLogo = parcel.readString(),
                    secondaryLogo = parcel.readString(),
                    layers = if (parcel.readInt() != 0) {
                        val length = parcel.readInt()
                        ArrayList<LayeredImage>(length).apply {
                            for (index in 0 until length) {
                                add(LayeredImage.CREATOR.createFromParcel(parcel)!!)
                            }
                        }
                    } else null,
                    flattenedImage = parcel.readString(),
                    compactImage = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Images?> {
                return arrayOfNulls(size)
            }
        }
    }
}
