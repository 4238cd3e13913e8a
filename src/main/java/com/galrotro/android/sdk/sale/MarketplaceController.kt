/*
 * Declares the Rx-based marketplace operations: paging through listings, fetching pre-listing and
 * pre-transfer info, creating and closing listings, repricing, and moving a listing between
 * marketplaces. SdkSalesModule builds the implementation, MarketplaceControllerImpl, from a
 * logger, the notifier, the message router, network status, schedulers, the core API and a
 * day-of-event notifier.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.contract.AppInitializable
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.api.model.sales.PricingStrategyRequest
import rx.Observable
import java.math.BigDecimal

interface MarketplaceController :
    AppInitializable {
    /**
     * Lists all of the listings for the current authenticated user
     *
     * @return observable for all listings for a given user
     */
    fun listings(perPage: Int, page: Int): Observable<List<MarketplaceListing>>

    /**
     * Quantity, price, listing id and payout method are all nullable here, while
     * SaleClient.getPrelistInfo requires every one except the payout method.
     */
    fun prelistInfo(
        ticketGroupId: String,
        quantity: Int?,
        pricePerTicket: BigDecimal?,
        listingId: String?,
        payoutMethodId: String?
    ): Observable<PrelistInfo>

    fun createListing(request: MarketplaceListingRequest): Observable<MarketplaceListing>

    /**
     * Marks a listing as closed.
     */
    fun closeListing(listingId: String): Observable<MarketplaceListing>

    /**
     * Updates the pricing for a listing.
     */
    fun changeListingPricing(
        listingId: String,
        request: PricingStrategyRequest
    ): Observable<PricingStrategy>

    /**
     * Returns pre-transfer info for the given quantity of tickets from one ticket group.
     */
    fun preTransferInfo(ticketGroupId: String, quantity: Int): Observable<PreTransferInfo>

    /**
     * Applies the marketplace changes in the request to the listing with this id.
     */
    fun updateListingMarketplaces(
        listingId: String,
        request: MarketplacesUpdateRequest
    ): Observable<MarketplacesUpdateResponse>
}
