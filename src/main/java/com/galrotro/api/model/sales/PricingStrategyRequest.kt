/*
 * Wraps a PricingStrategy under the pricing_strategy JSON key to form a request body. It is
 * parcelled by nesting the strategy's own parcel format.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PricingStrategyRequest (
        @SerializedName("pricing_strategy")
        var pricingStrategy: PricingStrategy?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 presence flag comes before the nested strategy. The reader checks it before
        // calling PricingStrategy.CREATOR, which would otherwise read fields that were never
        // written.
        pricingStrategy?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?:
            parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingStrategyRequest> = object : Parcelable.Creator<PricingStrategyRequest> {
            override fun createFromParcel(parcel: Parcel): PricingStrategyRequest {
                return PricingStrategyRequest(
                        if (parcel.readInt() != 0) {
                            // Reads the strategy's fields inline from the current parcel position,
                            // with no length or class header.
                            PricingStrategy.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                )
            }

            override fun newArray(size: Int): Array<PricingStrategyRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
