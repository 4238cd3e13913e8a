/*
 * Records a third-party status type with an error code and message, parcelled in field order with
 * the enum stored by its name behind a presence marker.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThirdPartyStatus(
        @JvmField
        var type: ThirdPartyStatusType?,

        @SerializedName("error_code")
        @JvmField
        var errorCode: Int,

        @SerializedName("error_message")
        @JvmField
        var errorMessage: String?

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A null type writes only 0; otherwise 1 and the constant's name, so CONFIRMED becomes
            // 1 then "CONFIRMED".
            type?.let {
                writeInt(1)
                writeString(type?.name)
            } ?: writeInt(0)

            writeInt(errorCode)
            writeString(errorMessage)
        }
    }

    companion object CREATOR : Parcelable.Creator<ThirdPartyStatus> {
        override fun createFromParcel(`in`: Parcel): ThirdPartyStatus {
            return ThirdPartyStatus(
                    type = if (`in`.readInt() != 0) {
                        // valueOf maps the stored name back to its constant and throws
                        // IllegalArgumentException if no constant has that name.
                        ThirdPartyStatusType.valueOf(`in`.readString()!!)
                    } else null,
                    errorCode = `in`.readInt(),
                    errorMessage = `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<ThirdPartyStatus?> = arrayOfNulls(size)
    }

}
