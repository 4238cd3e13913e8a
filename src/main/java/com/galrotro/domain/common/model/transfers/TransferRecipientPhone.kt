/*
 * Represents a transfer recipient identified by a phone number, which Gson reads from the
 * "mobile_phone" key. populate copies the number into a TransferRequestBuilder as the recipient
 * phone, and getIdentifier returns the same value. The parcel form is that single string. The
 * avatar properties are always null.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransferRecipientPhone(
    @JvmField
    @SerializedName("mobile_phone")
    var phone: String?
) : Parcelable, TransferRecipient {

    /**
     * Sets only the phone on the builder. build throws if an email or user id is also set on that
     * builder.
     */
    override fun populate(request: TransferRequestBuilder) {
        request.setRecipientPhone(phone)
    }

    override fun getIdentifier(): String? {
        return phone
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
    }

    /**
     * No photo or name comes with a bare number, so all three UserAvatar values are null.
     */
    override val defaultPhoto: Nothing?
        get() = null
    override val firstName: Nothing?
        get() = null
    override val lastName: Nothing?
        get() = null

    class Creator : Parcelable.Creator<TransferRecipientPhone> {
        /**
         * Reads the one string written by writeToParcel, and null round-trips as null.
         */
        override fun createFromParcel(source: Parcel): TransferRecipientPhone {
            return TransferRecipientPhone(source.readString())
        }
        override fun newArray(size: Int): Array<TransferRecipientPhone?> {
            return arrayOfNulls<TransferRecipientPhone>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferRecipientPhone> = Creator()
    }
}
