package com.galrotro.android.view.paymentcard.util;

/**
 * Thrown when a card entry's {@link #field} is missing.
 */
public class MissingPaymentEntryException extends Exception {
    public final PaymentEntryField field;

    public MissingPaymentEntryException(PaymentEntryField field) {
        // The message names the field, e.g. "Missing payment entry: POSTAL_CODE".
        super("Missing payment entry: " + field);
        this.field = field;
    }

    public PaymentEntryField getField() {
        return field;
    }
}
