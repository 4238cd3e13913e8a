package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.sales.PricePerTicketMode
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * POJO class to represent the Ticket offer,
 * a transfer or a listing of the ticket
 *
 * This POJO provides the Gson adapter annotations for Gson parsing
 */
@Parcelize
data class TicketOffer(
    @JvmField var type: OfferType? = null,
    @JvmField var id: String? = null,
    @SerializedName("user_marketplace_ids")
    @JvmField var marketplaceIds: ArrayList<MarketplaceId>? = null,
    @SerializedName("price_per_ticket")
    @JvmField var pricePerTicket: BigDecimal? = null,
    @SerializedName("price_per_ticket_mode")
    var _pricingMode: String? = null,
) : Parcelable
{
    // Recomputed on every read from the raw string, so changes to _pricingMode show up
    // immediately.
    val pricingMode: PricePerTicketMode
        get() = PricePerTicketMode.fromSerializedName(_pricingMode) 

    // String forms of the offer types, matching the serialized names of OfferType.
    companion object {
        /**
         * Offer type transfer
         */
        const val TRANSFER = "transfer"

        /**
         * Offer type listing
         */
        const val LISTING = "listing"
    }

    /**
     * Offer types
     */
    enum class OfferType {
        /**
         * Must stay equal to the TRANSFER and LISTING constants above so both paths agree on the
         * JSON values.
         */
        @SerializedName("transfer")
        TRANSFER,

        @SerializedName("listing")
        LISTING,
    }
}
