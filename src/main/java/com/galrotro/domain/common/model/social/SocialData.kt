package com.galrotro.domain.common.model.social

import android.os.Parcel
import android.os.Parcelable

/**
 * An entry of an event's or performer's "social_data" list. No field of it is read, so the parcel
 * carries nothing.
 */
class SocialData : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes nothing, so createFromParcel must read nothing. A new field has to be added to both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialData> = object : Parcelable.Creator<SocialData> {
            override fun createFromParcel(source: Parcel): SocialData = SocialData()

            override fun newArray(size: Int): Array<SocialData?> = arrayOfNulls(size)
        }
    }
}
