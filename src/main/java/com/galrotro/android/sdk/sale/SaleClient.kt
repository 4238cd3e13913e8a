/*
 * Declares blocking versions of the marketplace calls, each returning its result directly instead
 * of through an Observable. Every method carries @Throws so that Java callers see
 * UserNotAuthenticatedException as a checked exception.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.sdk.user.UserNotAuthenticatedException
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategyRequest
import java.math.BigDecimal

interface SaleClient {
    @Throws(UserNotAuthenticatedException::class)
    fun getPrelistInfo(
        ticketGroupId: String,
        quantity: Int,
        pricePerTicket: BigDecimal,
        existingListingId: String,
        payoutMethodId: String?
    ): PrelistInfo

    @Throws(UserNotAuthenticatedException::class)
    fun listForSale(request: MarketplaceListingRequest): MarketplaceListing

    /**
     * Takes the whole listing rather than its id, and SaleClientImpl returns that same object.
     */
    @Throws(UserNotAuthenticatedException::class)
    fun changeListingPricing(
        listing: MarketplaceListing,
        request: PricingStrategyRequest
    ): MarketplaceListing

    @Throws(UserNotAuthenticatedException::class)
    fun closeListing(listingId: String): MarketplaceListing
}
