/*
 * Holds one page of listings with paging counters and an optional Meta, and carries them across a
 * Parcel. writeToParcel writes the three counters, then Meta, then a presence flag and, when the
 * list exists, its size followed by each listing inline. createFromParcel reads that same sequence
 * back and rebuilds each listing with MarketplaceListing.CREATOR. Because the parcel carries no
 * field names, both methods must change together.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class MarketplaceListingsResponse(
        @SerializedName("per_page") var perPage: Int,
        var page: Int,
        var total: Int,
        var meta: Meta?,
        var listings: List<MarketplaceListing>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(perPage)
        dest.writeInt(page)
        dest.writeInt(total)
        dest.writeParcelable(meta, flags)
        // Null and empty are kept apart: null writes only 0, while an empty list writes 1 and then
        // size 0, and reads back as an empty list.
        if (listings != null) {
            dest.writeInt(1)
            dest.writeInt(listings!!.size)
            for (listing in listings!!) {
                listing.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<MarketplaceListingsResponse> {

        override fun createFromParcel(source: Parcel): MarketplaceListingsResponse {
            val perPage = source.readInt()
            val page = source.readInt()
            val total = source.readInt()
            val meta = source.readParcelable<Meta>(MarketplaceListingsResponse::class.java.classLoader)

            val listings = if (source.readInt() != 0) {
                val listingsSize = source.readInt()
                val list = ArrayList<MarketplaceListing>(listingsSize)
                // The loop variable is unused and only counts iterations: listingsSize downTo 1
                // runs listingsSize times, so 3 runs 3, 2, 1 and 0 runs none.
                for (i in listingsSize downTo 1) {
                    list.add(MarketplaceListing.CREATOR.createFromParcel(source))
                }
                list
            } else {
                null
            }

            return MarketplaceListingsResponse(
                    perPage = perPage,
                    page = page,
                    total = total,
                    meta = meta,
                    listings = listings
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MarketplaceListingsResponse>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MarketplaceListingsResponse> = Creator()
    }
}
