/*
 * Wraps an optional Meta and an optional MarketplaceListing and carries them across a Parcel. Meta
 * goes through writeParcelable, while the listing is written inline behind a 1/0 presence flag and
 * rebuilt through MarketplaceListing.CREATOR.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

data class MarketplaceListingResponse(
    var meta: Meta?,
    var listing: MarketplaceListing?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(meta, flags)
        // The flag lets createFromParcel tell null from present; for a null listing only 0 is
        // written and no listing data follows.
        if (listing != null) {
            dest.writeInt(1)
            listing!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<MarketplaceListingResponse> {

        override fun createFromParcel(source: Parcel) = MarketplaceListingResponse(
                meta = source.readParcelable(MarketplaceListingResponse::class.java.classLoader),
                listing = if (source.readInt() != 0) MarketplaceListing.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<MarketplaceListingResponse>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MarketplaceListingResponse> = Creator()
    }
}
