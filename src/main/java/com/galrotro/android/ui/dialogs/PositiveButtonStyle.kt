/*
 * Defines a closed set of positive-button styles, each carrying the layout resource id for that
 * button, and lets a style travel through a Parcel. Each style is a singleton object. Its
 * writeToParcel writes the single int 1, and its CREATOR hands back that same singleton when it
 * reads a nonzero int, so the style keeps its object identity after unparceling. The written data
 * holds no tag naming the style, so which object comes back depends on which subclass's CREATOR
 * does the reading.
 */
package com.galrotro.android.ui.dialogs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes
import com.galrotro.android.ui.R

@Suppress("unused")
sealed class PositiveButtonStyle(
    @LayoutRes val layoutRes: Int
) : Parcelable {

    object Green : PositiveButtonStyle(R.layout.sg_view_button_green) {
        @JvmField val CREATOR = object : Parcelable.Creator<Green> {
            override fun createFromParcel(parcel: Parcel): Green? = if (parcel.readInt() != 0) Green else null
            override fun newArray(size: Int): Array<Green?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        /**
         * The marker 1 is the whole payload, and the reading side consumes exactly this one int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    /**
     * Blue, Red, White, Flat and Delete repeat the Green scheme, each with its own layout id.
     */
    object Blue : PositiveButtonStyle(R.layout.sg_view_button_blue) {
        @JvmField val CREATOR = object : Parcelable.Creator<Blue> {
            override fun createFromParcel(parcel: Parcel): Blue? = if (parcel.readInt() != 0) Blue else null
            override fun newArray(size: Int): Array<Blue?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    object Red : PositiveButtonStyle(R.layout.sg_view_button_red) {
        @JvmField val CREATOR = object : Parcelable.Creator<Red> {
            override fun createFromParcel(parcel: Parcel): Red? = if (parcel.readInt() != 0) Red else null
            override fun newArray(size: Int): Array<Red?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    object White : PositiveButtonStyle(R.layout.sg_view_button_white) {
        @JvmField val CREATOR = object : Parcelable.Creator<White> {
            override fun createFromParcel(parcel: Parcel): White? = if (parcel.readInt() != 0) White else null
            override fun newArray(size: Int): Array<White?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    object Flat : PositiveButtonStyle(R.layout.sg_view_button_flat) {
        @JvmField val CREATOR = object : Parcelable.Creator<Flat> {
            override fun createFromParcel(parcel: Parcel): Flat? = if (parcel.readInt() != 0) Flat else null
            override fun newArray(size: Int): Array<Flat?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    object Delete : PositiveButtonStyle(R.layout.sg_view_button_delete_primary) {
        @JvmField val CREATOR = object : Parcelable.Creator<Delete> {
            override fun createFromParcel(parcel: Parcel): Delete? = if (parcel.readInt() != 0) Delete else null
            override fun newArray(size: Int): Array<Delete?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

}
