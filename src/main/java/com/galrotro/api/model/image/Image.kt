/*
 * Holds one image URL per Android screen density bucket, filled by Gson from the serialized names
 * and passable as a Parcelable. imageForDevice maps the Context's densityDpi to a bucket with
 * displayDensity, then walks the DisplayDensity order and asks getImage for each bucket until one
 * URL is non-null.
 */
package com.galrotro.api.model.image

import android.content.Context
import android.os.Parcelable
import android.util.DisplayMetrics

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize data class Image(
    @SerializedName("image_android@mdpi")
    val mdpi : String? = null,
    @SerializedName("image_android@hdpi")
    val hdpi: String? = null,
    @SerializedName("image_android@xhdpi")
    val xhdpi: String? = null,
    @SerializedName("image_android@xxhdpi")
    val xxhdpi: String? = null,
    @SerializedName("image_android@xxxhdpi")
    val xxxhdpi: String? = null
) : Parcelable {
    /**
     * Declared from densest to least dense; imageForDevice treats a lower index as a larger
     * density, so reordering these constants changes the fallback order.
     */
    enum class DisplayDensity {
        OTHER, XXXHDPI, XXHDPI, XHDPI, HDPI, MDPI
    }

    /**
     * Each bucket is an upper bound: 400 dpi passes the 160, 240 and 320 checks and lands on
     * XXHDPI (480), and anything above 640 becomes OTHER.
     */
    private fun Context.displayDensity(): DisplayDensity {
        val densityDpi = this.resources.displayMetrics.densityDpi
        return when {
            densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> DisplayDensity.MDPI
            densityDpi <= DisplayMetrics.DENSITY_HIGH -> DisplayDensity.HDPI
            densityDpi <= DisplayMetrics.DENSITY_XHIGH -> DisplayDensity.XHDPI
            densityDpi <= DisplayMetrics.DENSITY_XXHIGH -> DisplayDensity.XXHDPI
            densityDpi <= DisplayMetrics.DENSITY_XXXHIGH -> DisplayDensity.XXXHDPI
            else -> DisplayDensity.OTHER
        }
    }

    private fun getImage(density: DisplayDensity): String? {
        return when (density) {
            // OTHER has no field of its own and reuses the xxxhdpi URL.
            DisplayDensity.OTHER -> xxxhdpi
            DisplayDensity.XXXHDPI -> xxxhdpi
            DisplayDensity.XXHDPI -> xxhdpi
            DisplayDensity.XHDPI -> xhdpi
            DisplayDensity.HDPI -> hdpi
            DisplayDensity.MDPI -> mdpi
        }
    }

    /**
     * Returns the image for the device.
     *
     * The image for the display's pixel density is preferred, then the nearest larger ones,
     * and only if none of those exist the nearest smaller ones.
     */
    fun imageForDevice(context: Context): String? {
        val displayDensity = context.displayDensity()
        val values = DisplayDensity.values()
        val len = values.size
        var i = values.indexOf(displayDensity)

        // Example: a 320 dpi screen gives XHDPI at index 3, so this loop tries xhdpi, xxhdpi,
        // xxxhdpi, then xxxhdpi again through OTHER.
        while (i >= 0) {
            val value = values[i]
            val image = getImage(value)
            if (image != null) return image

            i--
        }

        // Starts one step past the device's bucket, which in that example means hdpi and then
        // mdpi.
        i = values.indexOf(displayDensity)
        i++
        while (i < len) {
            val image = getImage(values[i])
            if (image != null) return image

            i++
        }

        // Reached only when all five fields are null.
        return null
    }
}
