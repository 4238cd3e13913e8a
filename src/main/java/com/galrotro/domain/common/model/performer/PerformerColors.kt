/*
 * Holds a performer's colour choices and moves them through a Parcel in a fixed order. The iconic
 * colour goes as a Parcelable, then the primary list and the full list go as typed lists. CREATOR
 * reads them back in that same order.
 */
package com.galrotro.domain.common.model.performer

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.ui.ColorRgb

/**
 * A performer's brand colours ("#RRGGBB" in JSON, read by ColorRgbTypeAdapter); bestColor tries
 * iconic, then primary, then all.
 */
data class PerformerColors(
    @JvmField var iconic: ColorRgb? = null,
    @JvmField var primary: List<ColorRgb>? = null,
    @JvmField var all: List<ColorRgb>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(iconic, flags)
        // writeTypedList records a null list with a marker, and createTypedArrayList then returns
        // null, so a null list and an empty list stay distinct after the trip.
        dest.writeTypedList(primary)
        dest.writeTypedList(all)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformerColors> = object : Parcelable.Creator<PerformerColors> {
            // The reads must follow the write order of iconic, primary, all; the ColorRgb class
            // loader lets readParcelable find that class.
            override fun createFromParcel(source: Parcel): PerformerColors = PerformerColors(
                source.readParcelable(ColorRgb::class.java.classLoader),
                source.createTypedArrayList(ColorRgb.CREATOR),
                source.createTypedArrayList(ColorRgb.CREATOR)
            )

            override fun newArray(size: Int): Array<PerformerColors?> = arrayOfNulls(size)
        }
    }
}
