/*
 * Implements SaleClient on top of CoreGalroTroApi: each method makes one API call, maps the
 * response to its payload, then blocks the calling thread with toBlocking().value() until that
 * single result or an error arrives.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategyRequest
import java.math.BigDecimal
import javax.inject.Inject

class SaleClientImpl @Inject constructor(
    private val coreGalroTroApi: CoreGalroTroApi
) : SaleClient {
    override fun getPrelistInfo(
        ticketGroupId: String,
        quantity: Int,
        pricePerTicket: BigDecimal,
        existingListingId: String,
        payoutMethodId: String?
    ): PrelistInfo {
        // The response's prelistInfo is asserted non-null, so a missing payload surfaces as a
        // NullPointerException rethrown by value().
        val observable = coreGalroTroApi.prelistInfo(ticketGroupId, quantity, pricePerTicket, existingListingId, payoutMethodId)
            .map { obj -> obj.prelistInfo!! }

        return observable
            .toBlocking()
            .value()
    }

    override fun listForSale(request: MarketplaceListingRequest): MarketplaceListing {
        return coreGalroTroApi
            .createMarketplaceListing(request)
            .map { independentResponse -> independentResponse.listing!! }
            .toBlocking()
            .value()
    }

    override fun changeListingPricing(
        listing: MarketplaceListing,
        request: PricingStrategyRequest
    ): MarketplaceListing {
        // The pricing response is discarded and the listing passed in is returned as is, so none
        // of its fields are refreshed; listing.id must be non-null or the call fails before any
        // request is made.
        val observable = coreGalroTroApi
            .changeMarketplaceListingPricing(listing.id!!, request)
            .map { listing }

        return observable
            .toBlocking()
            .value()
    }

    override fun closeListing(listingId: String): MarketplaceListing {
        // The lambda parameter is the API response, not a listing; its listing field is asserted
        // non-null and becomes the result.
        return coreGalroTroApi
            .closeMarketplaceListing(listingId)
            .map { listing -> listing.listing!! }
            .toBlocking()
            .value()
    }
}
