/*
 * Plain Parcelable holder for three nullable strings (id, provider, url) that can be passed
 * between Android components.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable

data class Link(
        var id: String?,
        var provider: String?,
        var url: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the three strings in declaration order, and createFromParcel reads them back by
     * position, so reordering either side swaps fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.provider)
        dest.writeString(this.url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = object : Parcelable.Creator<Link> {
            override fun createFromParcel(source: Parcel): Link {
                return Link(
                        source.readString(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
        }
    }

}
