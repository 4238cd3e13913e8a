/*
 * Represents a recipient known only by a uuid, which getIdentifier returns and the parcel stores
 * as a single string. populate leaves the builder untouched. A builder filled only through this
 * recipient therefore fails validation unless an email, phone or user id is set some other way.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable

data class TransferRecipientUnknown(
    @JvmField
    var uuid: String?
) : Parcelable, TransferRecipient {

    /**
     * Adds nothing to the request; the uuid is not passed to the builder.
     */
    override fun populate(request: TransferRequestBuilder) {
        return
    }

    override fun getIdentifier(): String? {
        return uuid
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
    }

    /**
     * All three UserAvatar values are null.
     */
    override val defaultPhoto: Nothing?
        get() = null
    override val firstName: Nothing?
        get() = null
    override val lastName: Nothing?
        get() = null

    class Creator : Parcelable.Creator<TransferRecipientUnknown> {
        /**
         * Reads the one string written by writeToParcel.
         */
        override fun createFromParcel(source: Parcel): TransferRecipientUnknown {
            return TransferRecipientUnknown(source.readString())
        }
        override fun newArray(size: Int): Array<TransferRecipientUnknown?> {
            return arrayOfNulls<TransferRecipientUnknown>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferRecipientUnknown> = Creator()
    }
}
