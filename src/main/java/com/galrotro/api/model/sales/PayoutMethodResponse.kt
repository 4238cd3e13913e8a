/*
 * Wraps an optional Meta and an optional PayoutMethod from an API response and makes the pair
 * Parcelable. Meta goes through writeParcelable, which records its class for readParcelable with
 * this class's loader. The payout method is flattened inline behind an int flag and rebuilt
 * directly by PayoutMethod.CREATOR.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class PayoutMethodResponse(
        var meta: Meta?,
        @SerializedName("payout_method")
        var payoutMethod: PayoutMethod?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        // Nullable parcelable is prefixed with a presence flag
        val payoutMethod = payoutMethod
        if (payoutMethod != null) {
            parcel.writeInt(1)
            payoutMethod.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PayoutMethodResponse> {
        override fun createFromParcel(parcel: Parcel) = PayoutMethodResponse(
                parcel.readParcelable(PayoutMethodResponse::class.java.classLoader),
                if (parcel.readInt() != 0) PayoutMethod.CREATOR.createFromParcel(parcel) else null)

        override fun newArray(size: Int): Array<PayoutMethodResponse?> = arrayOfNulls(size)
    }
}
