/*
 * Models the metadata for each support contact channel as a sealed hierarchy: chat carries notes,
 * call a phone number, and email an address with an optional subject and body. Each subtype
 * implements Parcelable by hand. Gson maps the JSON keys through @SerializedName where it is
 * present. Each createFromParcel reads fields in the order writeToParcel writes them, so the two
 * must change together.
 */
package com.galrotro.android.support.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber

sealed class TypeMeta {
    data class ChatTypeMeta(
        @SerializedName("zendesk_notes")
        val zendeskNotes: String
    ) : TypeMeta(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(zendeskNotes)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChatTypeMeta> {
            override fun createFromParcel(parcel: Parcel): ChatTypeMeta {
                // readString() gives null if null was written, and the !! then throws
                // NullPointerException because zendeskNotes is non-null.
                return ChatTypeMeta(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ChatTypeMeta?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CallTypeMeta(
        @SerializedName("phone_number")
        val phoneNumber: PhoneNumber
    ) : TypeMeta(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(phoneNumber, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CallTypeMeta> {
            override fun createFromParcel(parcel: Parcel): CallTypeMeta {
                // The class's own classloader lets readParcelable load the PhoneNumber class, and
                // a null in the parcel makes !! throw.
                return CallTypeMeta(parcel.readParcelable(CallTypeMeta::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<CallTypeMeta?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class EmailTypeMeta(
        val emailAddress: EmailAddress,

        val subject: String?,

        val body: String?
    ) : TypeMeta(), Parcelable {
        /**
         * Fields are written as address, then subject, then body, and read back in that order;
         * null subject or body round-trip as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(emailAddress, flags)
            parcel.writeString(subject)
            parcel.writeString(body)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EmailTypeMeta> {
            override fun createFromParcel(parcel: Parcel): EmailTypeMeta {
                return EmailTypeMeta(
                    parcel.readParcelable(EmailTypeMeta::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EmailTypeMeta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
