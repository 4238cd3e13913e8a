/*
 * Implements every SaleAnalytics callback with an empty body, so sale screens can report starts,
 * taps, price recommendations, create, edit, close and seat events without any analytics being
 * recorded. Callers can invoke the methods in any order and as often as they like, since no state
 * is kept and nothing is returned.
 */
package com.galrotro.android.sdk.sale.utilities

import com.galrotro.android.sdk.sale.SaleAnalytics
import java.math.BigDecimal

object NopSaleAnalytics: SaleAnalytics {
    /**
     * Receives the edit type, event and listing identifiers when a sale flow begins. All of them
     * are discarded.
     */
    override fun onSaleStarted(
        editType: SaleAnalytics.SaleEditType?,
        eventId: Long,
        ticketGroupId: String?,
        marketplaceListingId: String?
    ) {
    }

    override fun onScreenShown() {
    }

    override fun onQuantityTap() {
    }

    override fun onQuantitySave() {
    }

    override fun onPayoutMethodTap() {
    }

    override fun onSeatsTap() {
    }

    override fun onPriceChange() {
    }

    override fun onPriceSelect() {
    }

    override fun onSplitsShown() {
    }

    /**
     * The recommendation success and error callbacks take the same request values, so both paths
     * can be reported side by side. Here they are ignored.
     */
    override fun onSalePriceRecommendSuccess(
        eventId: Long,
        ticketGroupId: String?,
        pricePerTicket: BigDecimal?,
        quantity: Long,
        feePercentage: Float,
        maxPricePerTicket: BigDecimal?,
        maxQuantity: Long,
        listingId: String?,
        recommendedPrice: BigDecimal?
    ) {
    }

    /**
     * This overload carries the request values of a failed recommendation. The next overload
     * carries the error code and message instead. Both are implemented so either call compiles.
     */
    override fun onSalePriceRecommendError(
        eventId: Long,
        ticketGroupId: String?,
        pricePerTicket: BigDecimal?,
        quantity: Long,
        feePercentage: Float,
        maxPricePerTicket: BigDecimal?,
        maxQuantity: Int,
        listingId: String?
    ) {
    }

    override fun onSalePriceRecommendError(
        eventId: Long,
        ticketGroupId: String?,
        errorCode: Long,
        errorMessage: String?,
        listingId: String?
    ) {
    }

    /**
     * The create, edit and close callbacks each come as success and error pairs. The error
     * variants add a code and message.
     */
    override fun onSaleCreateSuccess(
        eventId: Long,
        marketplaceListingId: String?,
        pricePerTicket: BigDecimal?,
        quantity: Long,
        ticketGroupId: String?,
        splitType: String?,
        recommendedPrice: BigDecimal?
    ) {
    }

    override fun onSaleCreateError(
        errorCode: Long,
        errorMessage: String?,
        eventId: Long,
        pricePerTicket: BigDecimal?,
        quantity: Long,
        ticketGroupId: String?,
        splitType: String?,
        recommendedPrice: BigDecimal?
    ) {
    }

    override fun onSalePriceEditSuccess(
        ticketGroupId: String?,
        originalPricePerTicket: BigDecimal?,
        marketplaceListingId: String?,
        eventId: Long,
        newPricePerTicket: BigDecimal?
    ) {
    }

    override fun onSalePriceEditError(
        code: Long,
        message: String?,
        marketplaceListingId: String?,
        originalPricePerTicket: BigDecimal?,
        ticketGroupId: String?,
        eventId: Long,
        newPricePerTicket: BigDecimal?
    ) {
    }

    override fun onSaleCloseSuccess(
        ticketGroupId: String?,
        marketplaceListingId: String?,
        eventId: Long
    ) {
    }

    override fun onSaleCloseError(
        errorCode: Long,
        errorMessage: String?,
        marketplaceListingId: String?,
        ticketGroupId: String?,
        eventId: Long
    ) {
    }

    /**
     * Seat edits report the seats as one nullable string together with the quantity. Nothing is
     * kept.
     */
    override fun onSaleSeatEdit(eventId: Long, seats: String?, ticketGroupId: String?, quantity: Long) {
    }
}
