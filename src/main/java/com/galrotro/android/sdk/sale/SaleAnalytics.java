/*
 * Declares the events the selling flow reports: paired success and error callbacks for creating,
 * closing and repricing a listing and for price recommendations, data-free UI callbacks, and a
 * seat edit. Error variants lead with a numeric code and message, and money values are BigDecimal.
 */
package com.galrotro.android.sdk.sale;

import java.math.BigDecimal;

/**
 * These are analytics callbacks for the selling flow. The parameter types vary between similar
 * events; for example, maxQuantity is a long in onSalePriceRecommendSuccess but an int in
 * onSalePriceRecommendError. Implementations must follow each signature exactly.
 */
public interface SaleAnalytics {
    /**
     * editType distinguishes adding a listing from updating an existing one.
     */
    void onSaleStarted(SaleEditType editType, long eventId, String ticketGroupId, String marketplaceListingId);
    void onSaleCreateSuccess(
        long eventId,
        String marketplaceListingId,
        BigDecimal pricePerTicket,
        long quantity,
        String ticketGroupId,
        String splitType,
        BigDecimal recommendedPrice
    );
    void onSaleCreateError(
        long errorCode,
        String errorMessage,
        long eventId,
        BigDecimal pricePerTicket,
        long quantity,
        String ticketGroupId,
        String splitType,
        BigDecimal recommendedPrice
    );
    void onSaleCloseSuccess(String ticketGroupId, String marketplaceListingId, long eventId);
    /**
     * Argument order differs from onSaleCloseSuccess: the listing id comes before the ticket group
     * id, and both are Strings, so swapping them compiles without warning.
     */
    void onSaleCloseError(long errorCode, String errorMessage, String marketplaceListingId, String ticketGroupId, long eventId);
    void onSalePriceEditSuccess(
        String ticketGroupId,
        BigDecimal originalPricePerTicket,
        String marketplaceListingId,
        long eventId,
        BigDecimal newPricePerTicket
    );

    /**
     * Here the listing id comes third and the ticket group fifth, unlike onSalePriceEditSuccess;
     * the two BigDecimal prices can also be swapped without a compile error.
     */
    void onSalePriceEditError(
        long code,
        String message,
        String marketplaceListingId,
        BigDecimal originalPricePerTicket,
        String ticketGroupId,
        long eventId,
        BigDecimal newPricePerTicket
    );

    void onScreenShown();
    void onSeatsTap();
    void onQuantityTap();
    void onSplitsShown();
    void onPayoutMethodTap();
    void onQuantitySave();
    void onPriceSelect();
    void onPriceChange();

    void onSalePriceRecommendSuccess(
        long eventId,
        String ticketGroupId,
        BigDecimal pricePerTicket,
        long quantity,
        float feePercentage,
        BigDecimal maxPricePerTicket,
        long maxQuantity,
        String listingId,
        BigDecimal recommendedPrice
    );

    void onSalePriceRecommendError(long eventId, String ticketGroupId, BigDecimal pricePerTicket, long quantity, float feePercentage, BigDecimal maxPricePerTicket, int maxQuantity, String listingId);

    /**
     * Overload for a failed recommendation request, chosen when a code and message are passed
     * instead of pricing values.
     */
    void onSalePriceRecommendError(long eventId, String ticketGroupId, long errorCode, String errorMessage, String listingId);

    void onSaleSeatEdit(long eventId, String seats, String ticketGroupId, long quantity);

    enum SaleEditType {
        ADD, UPDATE
    }
}
