/*
 * Plain holder of a card's type, number, expiry month and year, verification code and postal code.
 * The fields are public and also exposed through getters, and nothing here checks them or fills
 * them in.
 */
package com.galrotro.android.view.paymentcard.model;

/**
 * A complete, validated card entry read from a PaymentCardView.
 */
public class PaymentCard {
    public PaymentCardType cardType;
    public String cardNumber;
    public Integer expirationMonth;
    public Integer expirationYear;
    public String verification;
    public String postalCode;

    public PaymentCardType getCardType() {
        return cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Integer getExpirationMonth() {
        return expirationMonth;
    }

    public Integer getExpirationYear() {
        return expirationYear;
    }

    public String getVerification() {
        return verification;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
