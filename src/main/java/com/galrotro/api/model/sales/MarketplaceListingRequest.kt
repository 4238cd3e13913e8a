/*
 * Holds a listing request's fields, mapped to snake_case JSON keys through Gson's SerializedName,
 * and flattens them into an Android Parcel. writeToParcel and Creator.createFromParcel are a
 * matched pair: the parcel stores values in sequence with no names, so both must use the same
 * order and types.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MarketplaceListingRequest(
        @SerializedName("ticket_group_id") var ticketGroupId: String,
        @SerializedName("event_id") var eventId: Long,
        var quantity: Int,
        @SerializedName("price_per_ticket") var pricePerTicket: BigDecimal,
        @SerializedName("price_per_ticket_mode") var pricePerTicketMode: String,
        @SerializedName("ticket_ids") var ticketIds: List<String>,
        @SerializedName("split_type") var splitType: String?,
        @SerializedName("user_marketplace_ids") var marketplaceIds: List<String>,
        @SerializedName("payout_method_id") val payoutMethodId: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Reordering, adding or removing a write here needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(ticketGroupId)
        writeLong(eventId)
        writeInt(quantity)
        // BigDecimal goes through Java serialization, which keeps its scale, so 12.50 is not
        // turned into 12.5.
        writeSerializable(pricePerTicket)
        writeString(pricePerTicketMode)
        writeStringList(ticketIds)
        writeString(splitType)
        writeStringList(marketplaceIds)
        writeString(payoutMethodId)
    }

    class Creator : Parcelable.Creator<MarketplaceListingRequest> {

        /**
         * The !! assertions hold for parcels made by writeToParcel, since every non-null property
         * is written from a non-null value; splitType alone may come back null.
         */
        override fun createFromParcel(source: Parcel) = MarketplaceListingRequest(
                ticketGroupId = source.readString()!!,
                eventId = source.readLong(),
                quantity = source.readInt(),
                pricePerTicket = source.readSerializable() as BigDecimal,
                pricePerTicketMode = source.readString()!!,
                ticketIds = source.createStringArrayList()!!,
                splitType = source.readString(),
                marketplaceIds = source.createStringArrayList()!!,
                payoutMethodId = source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<MarketplaceListingRequest>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MarketplaceListingRequest> = Creator()
    }
}
