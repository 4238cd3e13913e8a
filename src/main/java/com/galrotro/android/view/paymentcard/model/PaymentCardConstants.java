package com.galrotro.android.view.paymentcard.model;

/**
 * Where a card number is split by spaces, counted in digits of the unspaced number: 4-4-4-4 for most
 * cards, 4-6-5 for American Express.
 */
final class PaymentCardConstants {
    /**
     * Four digits per group: 16 digits split after the 4th, 8th and 12th give 4-4-4-4.
     */
    static final int[] SPACE_INDICES_OTHER = new int[]{4, 8, 12};
    /**
     * Fifteen digits split after the 4th and 10th give 4-6-5.
     */
    static final int[] SPACE_INDICES_AMERICAN_EXPRESS = new int[]{4, 10};

    private PaymentCardConstants() {
    }
}
