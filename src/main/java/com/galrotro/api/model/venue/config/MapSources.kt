/*
 * Holds optional mapboxgl and raster source configs and parcels each one as a presence flag plus
 * its data, in declaration order. The Parcel constructor reads them back in that same order.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.venue.config.mapbox.MapboxGLSource
import com.galrotro.api.model.venue.config.raster.RasterSource

data class MapSources (@JvmField var mapboxgl: MapboxGLSource? = null, @JvmField var raster: RasterSource? = null) : Parcelable {
    /**
     * For example, with only raster set the parcel holds 0, then 1 and the raster data, so reading
     * gives a null mapboxgl and a raster built by RasterSource's creator.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) MapboxGLSource.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) RasterSource.CREATOR.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mapboxgl?.apply {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        raster?.apply {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapSources> {
        override fun createFromParcel(parcel: Parcel): MapSources {
            return MapSources(parcel)
        }

        override fun newArray(size: Int): Array<MapSources?> {
            return arrayOfNulls(size)
        }
    }
}
