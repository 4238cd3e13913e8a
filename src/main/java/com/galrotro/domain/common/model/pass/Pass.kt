/*
 * Carries a pass's id and type and writes them to a Parcel as two strings, id first and then
 * passType. CREATOR reads them back in the same order.
 */
package com.galrotro.domain.common.model.pass

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A pass offered by a performer or venue; Performer.passByType matches on [passType].
 */
data class Pass(
    @JvmField var id: String = "",
    @SerializedName("pass_type") @JvmField var passType: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(passType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pass> = object : Parcelable.Creator<Pass> {
            // id is always written from a non-null String, so the !! holds for parcels written by
            // this class; passType may come back null.
            override fun createFromParcel(source: Parcel): Pass = Pass(source.readString()!!, source.readString())

            override fun newArray(size: Int): Array<Pass?> = arrayOfNulls(size)
        }
    }
}
