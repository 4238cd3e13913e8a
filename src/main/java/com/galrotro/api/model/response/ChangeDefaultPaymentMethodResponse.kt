/*
 * Holds a nullable default flag and a payment method token. Gson fills the private wrapped field
 * from the token key, and callers use plain strings through the token property and the secondary
 * constructor, which wrap values in ProtectedString and unwrap them through its value.
 * writeToParcel and CREATOR must use the same order: a presence int and a value for default, then
 * a presence int and the token's own parcel data.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.ProtectedString

/**
 * Contains a boolean and a token representing payment method with updated information
 *
 */
data class ChangeDefaultPaymentMethodResponse(
    val default: Boolean? = false,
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
        if (default != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (default) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // Copied to a local because the mutable field cannot be smart-cast to non-null.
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
        val CREATOR: Parcelable.Creator<ChangeDefaultPaymentMethodResponse> = object : Parcelable.Creator<ChangeDefaultPaymentMethodResponse> {
            override fun createFromParcel(parcel: Parcel): ChangeDefaultPaymentMethodResponse {
                // Reads in write order, and a presence int of 0 gives a null default, so [1, 0]
                // yields false and [0] yields null.
                return ChangeDefaultPaymentMethodResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() != 0) ProtectedString.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<ChangeDefaultPaymentMethodResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
