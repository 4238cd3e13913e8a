/*
 * Holds a listing id, the marketplaces it is already listed on and a nested block of analytics
 * values, and moves them through Android Parcels. writeToParcel and each CREATOR.createFromParcel
 * work as a matched pair: the listing id, then a count followed by one enum name per market, then
 * the Analytics fields written inline. Analytics writes its fields in a fixed order too, sending
 * its two BigDecimal values as Serializable.
 */
package com.galrotro.android.dayofevent.api.model.core.internal

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.MarketplaceId
import java.math.BigDecimal

data class ListOnGalroTroRequest(
    val listingId: String,
    val currentlyListedMarkets: List<MarketplaceId>,
    val analyticsData: Analytics,
) : Parcelable {
    // region Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // listingId must be non-null, because createFromParcel reads it back with !!.
        dest.writeString(this.listingId)

        // The size prefix tells the reader how many names follow, so an empty list writes only 0.
        dest.writeInt(currentlyListedMarkets.size)
        for (mid in currentlyListedMarkets) {
            // Markets are stored by constant name, and MarketplaceId.valueOf throws on read if a
            // name matches no constant.
            dest.writeString(mid.name)
        }

        // Analytics is written inline with no null marker, so the reader calls Analytics.CREATOR
        // directly instead of readParcelable.
        this.analyticsData.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListOnGalroTroRequest> = object : Parcelable.Creator<ListOnGalroTroRequest> {
            override fun createFromParcel(p: Parcel): ListOnGalroTroRequest {
                // Reads must follow writeToParcel's order exactly, because a single reordered
                // field shifts every value after it.
                val listingId = p.readString()!!

                val currentlyListedMarketsSize = p.readInt()
                // Capacity comes from the written count; for example, a count of 2 reads exactly
                // two names.
                val currentlyListedMarkets = ArrayList<MarketplaceId>(currentlyListedMarketsSize)
                repeat(currentlyListedMarketsSize) {
                    currentlyListedMarkets.add(MarketplaceId.valueOf(p.readString()!!))
                }

                val analyticsData = Analytics.CREATOR.createFromParcel(p)

                return ListOnGalroTroRequest(
                    listingId = listingId,
                    currentlyListedMarkets = currentlyListedMarkets,
                    analyticsData = analyticsData,
                )
            }

            override fun newArray(size: Int): Array<ListOnGalroTroRequest?> = arrayOfNulls(size)
        }
    }

    // endregion Parcelable

    /**
     * @see AnalyticsOrigin
     */
    data class Analytics(
        val origin: AnalyticsOrigin,
        val eventId: Long,
        val pricePerTicket: BigDecimal,
        val quantity: Long,
        val recommendedPrice: BigDecimal?,
        val splitType: String?,
        val ticketGroupId: String,
    ) : Parcelable {
        // region Parcelable

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(origin.name)
            dest.writeLong(eventId)
            // Parcel has no BigDecimal method, so the value goes through Serializable and is cast
            // back on read.
            dest.writeSerializable(pricePerTicket)
            dest.writeLong(quantity)
            // A null recommendedPrice is passed to writeSerializable and comes back as null
            // through the nullable cast below.
            dest.writeSerializable(recommendedPrice)
            dest.writeString(splitType)
            dest.writeString(ticketGroupId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Analytics> = object : Parcelable.Creator<Analytics> {
                override fun createFromParcel(p: Parcel): Analytics {
                    return Analytics(
                        origin = AnalyticsOrigin.valueOf(p.readString()!!),
                        eventId = p.readLong(),
                        pricePerTicket = p.readSerializable() as BigDecimal,
                        quantity = p.readLong(),
                        recommendedPrice = p.readSerializable() as BigDecimal?,
                        splitType = p.readString(),
                        ticketGroupId = p.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Analytics?> = arrayOfNulls(size)
            }
        }

        // endregion Parcelable
    }

    /** Example: "NFL_UPSELL" */
    enum class AnalyticsOrigin {
        NFL_UPSELL,
    }
}
