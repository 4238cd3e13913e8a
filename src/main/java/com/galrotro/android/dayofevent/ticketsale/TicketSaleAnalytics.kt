/*
 * Declares the analytics hooks the ticket-sale flow reports through. Plain interaction events take
 * no arguments. Listing create, close, price edit and price recommendation each have separate
 * submit or success and error callbacks. The error callbacks receive the numeric code and optional
 * message along with the screen data, plus whatever pending request or listing was involved.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceId
import java.math.BigDecimal

/**
 * Most reporting methods receive TicketScreenData, so an implementation can attach screen context
 * to each event.
 */
interface TicketSaleAnalytics {
    fun onPriceChange()
    fun onQuantitySave()
    fun onPriceSelect()
    fun onSplitsShown()
    fun onPayoutMethodTap()
    fun onSellCreateSubmit(data: TicketScreenData, marketplaceId: MarketplaceId?, pricePerTicket: BigDecimal?, quantity: Int, splitType: String?, prelistInfo: PrelistInfo?)
    fun onSellCreateSuccess(data: TicketScreenData, marketplaceListing: MarketplaceListing, recommendedPrice: BigDecimal?, marketplaceId: MarketplaceId?)
    /**
     * Receives the pending create request and recommended price, so the failure can be reported
     * with what was attempted.
     */
    fun onSellCreateError(
        code: Int,
        message: String?,
        data: TicketScreenData,
        requestListingPending: MarketplaceListingRequest?,
        recommendedPrice: BigDecimal?,
        marketplaceId: MarketplaceId?
    )

    fun onSellCloseSubmit(data: TicketScreenData, marketplaceListing: EventTicketListings.Listing)
    fun onSellCloseSuccess(data: TicketScreenData, marketplaceListing: MarketplaceListing)
    fun onSellCloseError(code: Int, message: String?, data: TicketScreenData, marketplaceListing: EventTicketListings.Listing?)

    fun onSellUpdateSubmit(data: TicketScreenData, marketplaceListing: EventTicketListings.Listing?, pricePerTicket: BigDecimal?)

    fun onPriceEditSuccess(pricingStrategy: PricingStrategy, data: TicketScreenData, marketplaceListing: EventTicketListings.Listing?)
    fun onPriceEditError(code: Int, message: String?, data: TicketScreenData, requestChangePricePending: PricingStrategyRequest?, marketplaceListing: EventTicketListings.Listing?)

    fun onSellSeatEdit(data: TicketScreenData, seats: List<String>, quantity: Int)

    fun onInitiateListing(
        data: TicketScreenData,
        marketplaceId: MarketplaceId?,
        payoutMethod: PayoutMethod?,
        recoupmentMethod: PaymentMethod?
    )

    fun onEditListing(
        data: TicketScreenData,
        marketplaceListing: EventTicketListings.Listing?,
        payoutMethod: PayoutMethod?,
        recoupmentMethod: PaymentMethod?
    )

    /**
     * Called by the edit-marketplace bottom sheet when its list button is tapped, just before the
     * presenter's update call.
     */
    fun onClickMarketplace(nextMarketplace: Marketplace)

    /**
     * Called by the edit-marketplace bottom sheet at the end of setData, after its views are
     * bound, and only when a next marketplace exists.
     */
    fun showEditMarketplaceBottomSheetDialog()

    /**
     * The tuple pairs PrelistInfo with an optional Int and an optional BigDecimal. The same Triple
     * shape is passed to the matching error overload below.
     */
    fun onPriceRecommendationSuccess(
        tuple: Triple<PrelistInfo, Int?, BigDecimal?>,
        data: TicketScreenData,
        listingId: String?
    )

    fun onPriceRecommendationError(
        tuple: Triple<PrelistInfo, Int?, BigDecimal?>,
        data: TicketScreenData,
        listingId: String?
    )

    /**
     * Overload for failures that carry a code and message instead of the tuple.
     */
    fun onPriceRecommendationError(
        code: Int,
        message: String?,
        data: TicketScreenData,
        listingId: String?
    )

}
