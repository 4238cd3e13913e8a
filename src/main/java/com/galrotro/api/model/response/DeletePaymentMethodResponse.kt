/*
 * Holds a mutable nullable default flag and a payment method token, stored as a ProtectedString
 * that Gson fills from the token key. The token property and secondary constructor turn plain
 * strings into that wrapper and back. The parcel format puts a presence int before each of the two
 * values, and the token writes itself with its own writeToParcel.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.ProtectedString

/**
 * Contains a default flag and a token representing a payment method
 *
 */
data class DeletePaymentMethodResponse(
    var default: Boolean?,
    @SerializedName("token") private var _token: ProtectedString? = null
) : Parcelable {

    constructor(default: Boolean?, token: String?) : this(default, token?.let { ProtectedString(it) })

    var token: String?
        get() = _token?.value
        set(value) {
            _token = value?.let { ProtectedString(it) }
        }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        val default = this.default
        // The flag was read into a local first, because a var property cannot be smart-cast.
        if (default != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (default) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val token = _token
        if (token != null) {
            parcel.writeInt(1)
            token.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeletePaymentMethodResponse> = object : Parcelable.Creator<DeletePaymentMethodResponse> {
            override fun createFromParcel(parcel: Parcel): DeletePaymentMethodResponse {
                // A null token is written as a single 0 and read back as null.
                return DeletePaymentMethodResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() != 0) ProtectedString.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<DeletePaymentMethodResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
