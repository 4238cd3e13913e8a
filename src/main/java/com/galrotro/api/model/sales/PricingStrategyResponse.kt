/*
 * Response body that carries metadata and the pricing strategy, read from JSON through Gson and
 * passed between Android components as a Parcel. Meta is written with writeParcelable, which
 * records its class so it can be recreated with this class's loader. The strategy uses an inline
 * presence flag, as in PricingStrategyRequest.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class PricingStrategyResponse(
    var meta: Meta?,
    @SerializedName("pricing_strategy")
    var pricingStrategy: PricingStrategy?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        pricingStrategy?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?:
           parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingStrategyResponse> = object : Parcelable.Creator<PricingStrategyResponse> {
            override fun createFromParcel(parcel: Parcel): PricingStrategyResponse {
                return PricingStrategyResponse(
                        parcel.readParcelable(PricingStrategyResponse::class.java.classLoader),
                        if (parcel.readInt() != 0) {
                            PricingStrategy.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                )
            }

            override fun newArray(size: Int): Array<PricingStrategyResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
