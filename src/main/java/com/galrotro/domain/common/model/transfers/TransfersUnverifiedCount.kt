/*
 * Two integer counters, email and phone, both zero by default; phone is read from the JSON key
 * "mobile_phone". The Parcel form is just the two ints with email first, and the Creator reads
 * them back in that order.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransfersUnverifiedCount(
    var email: Int = 0,
    @SerializedName(
        value = "mobile_phone"
    ) var phone: Int = 0
) : Parcelable {

    /**
     * A data class copy; both fields are Ints, so the copy shares no state with this instance.
     */
    fun makeCopy() = copy()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(email)
            writeInt(phone)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TransfersUnverifiedCount> {
        override fun createFromParcel(source: Parcel) = TransfersUnverifiedCount(
            email = source.readInt(),
            phone = source.readInt()
        )

        override fun newArray(size: Int): Array<TransfersUnverifiedCount?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfersUnverifiedCount> = Creator()
    }
}
