/*
 * Wraps the meta and message from a phone verification reply and carries both through a Parcel,
 * meta first and message second. That order has to match the read order in CREATOR. The same two
 * fields are also exposed to callers as a single ApiError.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.response.meta.Meta

data class VerifyPhoneResponse(
    var meta: Meta?,
    var message: String?
) : Parcelable, ApiErrorProvider<ApiError> {
    /**
     * Always yields exactly one error, built from meta's status and the message; when meta or its
     * status is null, the status passed is 0.
     */
    override val errors: List<ApiError>
        get() = listOf(ApiError.Builder(meta?.status?:0, message).build())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(meta, flags)
        dest.writeString(message)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VerifyPhoneResponse> = object : Parcelable.Creator<VerifyPhoneResponse> {
            override fun createFromParcel(source: Parcel): VerifyPhoneResponse {
                // The arguments are evaluated left to right, so meta is read before message,
                // matching writeToParcel.
                return VerifyPhoneResponse(source.readParcelable(VerifyPhoneResponse::class.java.classLoader), source.readString())
            }

            override fun newArray(size: Int): Array<VerifyPhoneResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
