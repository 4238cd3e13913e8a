package com.galrotro.domain.common.model.response.meta

import android.os.Parcel
import android.os.Parcelable

/**
 * The "meta" block of an API response. Subclasses such as PaginatedMeta add their own fields and
 * write their own parcel.
 */
open class Meta(
    var status: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags the type, so a null status survives and reads back as null. A plain
        // writeInt could not carry null.
        dest.writeValue(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {
            // Reads the tagged value that writeValue wrote.
            override fun createFromParcel(source: Parcel): Meta =
                Meta(source.readValue(Int::class.java.classLoader) as Int?)

            override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
        }
    }
}
