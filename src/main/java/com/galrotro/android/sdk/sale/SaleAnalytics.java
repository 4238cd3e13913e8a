package com.galrotro.android.sdk.sale;

import java.math.BigDecimal;

/**
 * These are analytics callbacks for the selling flow. The parameter types vary between similar
 * events; for example, listPrice is a BigDecimal on success but a long on error. Implementations
 * must follow each signature exactly.
 */
public interface SaleAnalytics {
    void onSaleStarted(SaleEditType editType, long saleId, String section, String row);
    void onSaleCreateSuccess(
        long eventId,
        String section,
        BigDecimal listPrice,
        long quantity,
        String eventDate,
        String homeTeam,
        BigDecimal fee
    );
    void onSaleCreateError(
        long eventId,
        String section,
        long listPrice,
        BigDecimal quantity,
        long paymentFee,
        String salesFee,
        String row,
        BigDecimal fee
    );
    void onSaleCloseSuccess(String eventId, String section, long quantity);
    void onSaleCloseError(long listPrice, String eventId, String section, String row, long quantity);
    void onSalePriceEditSuccess(
        String eventId,
        BigDecimal listPrice,
        String row,
        long quantity,
        BigDecimal fee
    );

    void onSalePriceEditError(
        long listPrice,
        String section,
        String row,
        BigDecimal quantity,
        String primaryProduct,
        long paymentFee,
        BigDecimal salesFee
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
        String section,
        BigDecimal recommendedPrice,
        long quantity,
        float sigma,
        BigDecimal averagePrice,
        long totalDelta,
        String row,
        BigDecimal medianPrice
    );

    /**
     * These two overloads share a name and differ only by parameter list, so a call site picks one
     * by its argument types. A mismatched numeric type can silently select the other overload or
     * fail to compile.
     */
    void onSalePriceRecommendError(long eventId, String section, BigDecimal medianPrice, long quantity, float sigma, BigDecimal averagePrice, int totalDelta, String row);

    void onSalePriceRecommendError(long eventId, String section, long quantity, String numSellableSeats, String eventDate);

    void onSaleSeatEdit(long saleId, String section, String row, long quantity);

    /**
     * ADD marks a new sale and UPDATE marks an edit of an existing sale, passed to onSaleStarted.
     */
    enum SaleEditType {
        ADD, UPDATE
    }
}
