/*
 * Represents a transfer recipient identified by an email address. populate copies the email into a
 * TransferRequestBuilder as the recipient email, and getIdentifier returns the same value. The
 * parcel form is that single string. The avatar properties are always null.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable

data class TransferRecipientEmail(
    @JvmField
    var email: String?
) : Parcelable, TransferRecipient {

    /**
     * Sets only the email on the builder. build then throws if a phone or user id is also set on
     * that builder.
     */
    override fun populate(request: TransferRequestBuilder) {
        request.setRecipientEmail(email)
    }

    override fun getIdentifier(): String? {
        return email
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
    }

    /**
     * Nothing beyond the address is known, so all three UserAvatar values are null.
     */
    override val defaultPhoto: Nothing?
        get() = null
    override val firstName: Nothing?
        get() = null
    override val lastName: Nothing?
        get() = null

    class Creator : Parcelable.Creator<TransferRecipientEmail> {
        /**
         * Reads the one string written by writeToParcel, and a null email round-trips as null.
         */
        override fun createFromParcel(source: Parcel): TransferRecipientEmail {
            return TransferRecipientEmail(source.readString())
        }
        override fun newArray(size: Int): Array<TransferRecipientEmail?> {
            return arrayOfNulls<TransferRecipientEmail>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferRecipientEmail> = Creator()
    }
}
