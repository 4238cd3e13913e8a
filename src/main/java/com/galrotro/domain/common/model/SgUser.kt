/*
 * Describes a user that Gson parses from JSON and lets it act as a TransferRecipient. Transfer
 * code can then identify the user, fill a TransferRequestBuilder with its id and show its photo.
 * The class also flattens itself into a Parcel and back, including the nested SgUserImages.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRequestBuilder

data class SgUser(
        @JvmField var username: String? = null,
        @field:SerializedName("first_name")
        override val firstName: String? = null,
        @field:SerializedName("last_name")
        override val lastName: String? = null,
        @field:SerializedName("full_name")
        @JvmField var fullName: String? = null,
        @field:SerializedName("short_full_name")
        @JvmField var shortFullName: String? = null,
        @field:SerializedName("user_description")
        @JvmField var userDescription: String? = null,
        @JvmField var images: SgUserImages? = null,
        @JvmField var id: Long = 0
) : Parcelable, TransferRecipient {

    /**
     * Returns the numeric id as decimal text, so id 42 gives "42" and an unset id gives "0".
     */
    override fun getIdentifier(): String = "$id"

    override fun populate(request: TransferRequestBuilder) {
        request.setSgUserId(id)
    }

    /**
     * Returns null for a missing images object, a null default image or an empty string, so
     * callers need only one check.
     */
    override val defaultPhoto: String?
        get() {
            val defaultImage = images?.defaultImage
            return if (!defaultImage.isNullOrEmpty()) defaultImage else null
        }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.username)
        dest.writeString(this.firstName)
        dest.writeString(this.lastName)
        dest.writeString(this.fullName)
        dest.writeString(this.shortFullName)
        dest.writeString(this.userDescription)
        // A 1/0 flag comes before the nested images so the reader knows whether to call
        // SgUserImages.CREATOR. The flag, the images and the id that follows must be read back in
        // this same order.
        if (this.images != null) {
            dest.writeInt(1)
            this.images!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeLong(this.id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SgUser> = object : Parcelable.Creator<SgUser> {
            override fun createFromParcel(source: Parcel): SgUser = SgUser(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) SgUserImages.CREATOR.createFromParcel(source) else null,
                    source.readLong())

            override fun newArray(size: Int): Array<SgUser?> = arrayOfNulls(size)
        }
    }
}
