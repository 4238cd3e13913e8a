package com.galrotro.android.view.paymentcard.util;

/**
 * Thrown when a card entry's {@link #field} is invalid.
 */
public class InvalidPaymentEntryException extends Exception {
    public final PaymentEntryField field;

    public InvalidPaymentEntryException(PaymentEntryField field) {
        // The message names the field, e.g. "Invalid payment entry: CARD_NUMBER".
        super("Invalid payment entry: " + field);
        this.field = field;
    }

    public PaymentEntryField getField() {
        return field;
    }
}
