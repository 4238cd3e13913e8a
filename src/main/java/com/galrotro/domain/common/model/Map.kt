/*
 * Parcelable pair of nullable string ids that can be passed between Android components. Inside
 * this package the name Map refers to this class rather than kotlin.collections.Map, unless the
 * latter is imported.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable

data class Map(
        var id: String?,
        var retina_id: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The order of these writes must match the two readString calls in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.retina_id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Map> = object : Parcelable.Creator<Map> {
            override fun createFromParcel(source: Parcel): Map = Map(
                    source.readString(),
                    source.readString())

            override fun newArray(size: Int): Array<Map?> = arrayOfNulls(size)
        }
    }
}
