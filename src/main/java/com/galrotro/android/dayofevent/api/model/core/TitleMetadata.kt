/*
 * Carries a title's primary text and its secondary text with an optional prefix, as read by Gson.
 * The object is parcelled as three strings that must be written and read in the same order.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TitleMetadata(
    val primary: String?,
    @SerializedName("secondary")
    val secondary: String?,
    @SerializedName("secondary_prefix")
    val secondaryPrefix: String?
) : Parcelable {

    /**
     * With prefix "vs" and secondary "Team", this gives "vs Team"; a null or empty prefix returns
     * secondary unchanged, which may itself be null.
     */
    val secondaryWithPrefix: String? get() = if (secondaryPrefix.isNullOrEmpty()) secondary else "$secondaryPrefix $secondary"
    /**
     * Reads primary, secondary and secondaryPrefix in the order writeToParcel writes them.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {}

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(primary)
        parcel.writeString(secondary)
        parcel.writeString(secondaryPrefix)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<TitleMetadata> {
        override fun createFromParcel(parcel: android.os.Parcel): TitleMetadata {
            return TitleMetadata(parcel)
        }

        override fun newArray(size: Int): Array<TitleMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
