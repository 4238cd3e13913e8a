/*
 * Groups a venue map's optional parts (sources, thumbnails, view-from-seat and seat view data)
 * with a numeric id, filled by Gson, where the vfs key maps to viewFromSeat, and parceled for
 * Android. writeToParcel writes each nullable part as a 1/0 presence flag followed, when present,
 * by that part's own data, and writes the id last. The Parcel constructor reads flags, parts and
 * id in that same order.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MapConfig(
        @JvmField var sources: MapSources? = null,
        @JvmField var thumbnail: MapThumbnails? = null,
        @JvmField @SerializedName("vfs") var viewFromSeat: ViewFromSeat? = null,
        @JvmField var seatview: SeatView? = null,
        @JvmField var id: Long = 0L
) : Parcelable {
    /**
     * A part's creator reads data only when its flag is nonzero, so a null thumbnail costs a
     * single int 0 and reading moves straight on to the next flag.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) MapSources.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) MapThumbnails.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) ViewFromSeat.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) SeatView.CREATOR.createFromParcel(parcel) else null,
            parcel.readLong()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because apply returns its non-null receiver, the elvis branch runs only when sources is
        // null.
        sources?.apply {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        thumbnail?.apply {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        viewFromSeat?.apply {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        seatview?.apply {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        // The id is written last to match the final readLong in the Parcel constructor.
        parcel.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<MapConfig> {
        override fun createFromParcel(parcel: Parcel): MapConfig {
            return MapConfig(parcel)
        }

        override fun newArray(size: Int): Array<MapConfig?> {
            return arrayOfNulls(size)
        }
    }

}
