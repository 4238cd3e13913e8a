/*
 * Holds one top-category menu entry and makes it Parcelable, so it can be passed between Android
 * components.
 */
package com.belravel.nba.mobile.home.data

import android.os.Parcel
import android.os.Parcelable

data class TopCategoriesCardItem(
    val id: String,
    val title: String?,
    val imageURL: String?,
    val URL: String?
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. A null id becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(imageURL)
        parcel.writeString(URL)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TopCategoriesCardItem> {
        override fun createFromParcel(parcel: Parcel): TopCategoriesCardItem {
            return TopCategoriesCardItem(parcel)
        }

        override fun newArray(size: Int): Array<TopCategoriesCardItem?> {
            return arrayOfNulls(size)
        }
    }
}
