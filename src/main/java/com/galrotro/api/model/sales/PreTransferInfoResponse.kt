/*
 * Pairs an optional Meta with an optional PreTransferInfo from the "pretransfer_info" key, and
 * moves both through an Android Parcel. Meta goes through writeParcelable. The transfer info is
 * written inline after a presence int and rebuilt directly through PreTransferInfo.CREATOR.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class PreTransferInfoResponse(
    var meta: Meta?,
    @SerializedName("pretransfer_info")
    var preTransferInfo: PreTransferInfo?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the object's class name, which is why readParcelable below needs
        // a class loader to rebuild Meta.
        parcel.writeParcelable(meta, flags)
        // Presence flag, followed by the transfer info when there is one
        parcel.writeInt(if (preTransferInfo != null) 1 else 0)
        preTransferInfo?.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<PreTransferInfoResponse> {
        override fun createFromParcel(parcel: Parcel): PreTransferInfoResponse {
            return PreTransferInfoResponse(
                parcel.readParcelable(PreTransferInfoResponse::class.java.classLoader),
                if (parcel.readInt() != 0) {
                    // This call reads exactly what PreTransferInfo.writeToParcel wrote, so the
                    // parcel position lands after the nested fields.
                    PreTransferInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<PreTransferInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
