/*
 * Carries an optional Meta and an optional Sale across a Parcel, in the same layout as the
 * single-listing response: Meta through writeParcelable, then the Sale inline behind a 1/0 flag
 * and rebuilt with Sale.CREATOR.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

data class MarketplaceSaleResponse(
        var meta: Meta?,
        var sale: Sale?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        if (sale != null) {
            parcel.writeInt(1)
            sale!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<MarketplaceSaleResponse> {

        override fun createFromParcel(parcel: Parcel) = MarketplaceSaleResponse(
                meta = parcel.readParcelable(MarketplaceSaleResponse::class.java.classLoader),
                sale = if (parcel.readInt() != 0) Sale.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<MarketplaceSaleResponse>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MarketplaceSaleResponse> = Creator()
    }
}
