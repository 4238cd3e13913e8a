package com.galrotro.android.view.paymentcard.util;

/**
 * The field of a card entry that is missing or invalid.
 */
public enum PaymentEntryField {
    /**
     * Carried by the missing and invalid entry exceptions to name the failing field.
     */
    CARD_NUMBER,
    EXPIRATION_DATE,
    VERIFICATION_CODE,
    POSTAL_CODE
}
