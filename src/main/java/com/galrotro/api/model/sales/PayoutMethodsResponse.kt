/*
 * Holds an optional Meta and a nullable list of payout methods and makes them Parcelable. The list
 * is written as a presence flag, then a count, then each item inline, and createFromParcel reads
 * the same sequence back. The flag keeps a null list and an empty list apart: null writes 0, while
 * empty writes 1 and then a count of 0.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class PayoutMethodsResponse(
        var meta: Meta? = null,
        @SerializedName("payout_methods")
        var payoutMethods: MutableList<PayoutMethod>? = mutableListOf()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        // Presence flag, then the item count and each item
        val payoutMethods = payoutMethods
        if (payoutMethods != null) {
            parcel.writeInt(1)
            parcel.writeInt(payoutMethods.size)
            for (method in payoutMethods) {
                method.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PayoutMethodsResponse> {
        override fun createFromParcel(parcel: Parcel) = PayoutMethodsResponse(
                parcel.readParcelable(PayoutMethodsResponse::class.java.classLoader),
                if (parcel.readInt() != 0) {
                    // The count sizes the ArrayList up front and bounds the repeat loop, so
                    // reading stops right after the last item written.
                    val count = parcel.readInt()
                    ArrayList<PayoutMethod>(count).apply {
                        repeat(count) { add(PayoutMethod.CREATOR.createFromParcel(parcel)) }
                    }
                } else {
                    null
                })

        override fun newArray(size: Int): Array<PayoutMethodsResponse?> = arrayOfNulls(size)
    }
}
