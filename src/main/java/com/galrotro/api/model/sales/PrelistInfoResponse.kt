/*
 * Wraps a Meta block and the prelist_info object of a response, and copies both through a Parcel.
 * Meta uses writeParcelable and readParcelable, which store its class name and handle null.
 * PrelistInfo is written behind a 0/1 presence flag using its own field order.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class PrelistInfoResponse(
    @JvmField var meta: Meta?,
    @SerializedName("prelist_info")
    @JvmField var prelistInfo: PrelistInfo?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrelistInfoResponse> = object : Parcelable.Creator<PrelistInfoResponse> {

            override fun newArray(size: Int): Array<PrelistInfoResponse?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): PrelistInfoResponse {
                // This class's class loader resolves the Meta class name that writeParcelable
                // stored.
                val meta = parcel.readParcelable<Meta>(PrelistInfoResponse::class.java.classLoader)
                val prelistInfo = if (parcel.readInt() != 0) PrelistInfo.CREATOR.createFromParcel(parcel) else null
                return PrelistInfoResponse(
                    meta, prelistInfo
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel, flags: Int
    ) {
        parcel.writeParcelable(meta, flags)
        if (prelistInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prelistInfo!!.writeToParcel(parcel, 0)
        }
    }
}
