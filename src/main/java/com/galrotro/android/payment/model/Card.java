package com.galrotro.android.payment.model;

import com.galrotro.api.model.checkout.PaymentMethodCardType;
import com.galrotro.spreedly.model.SpreedlyCardType;

/**
 * A payment card as the user entered it, before or after it is vaulted; all fields are mutable and
 * may be null.
 */
public class Card {
    public String firstName;
    public String lastName;
    public String cardNumber;
    public String verification;
    public String expirationMonth;
    public String expirationYear;
    public PaymentMethodCardType cardType;
    public String address1;
    public String address2;
    public String city;
    public String state;
    public String country;
    public String postalCode;
    public boolean sandbox;
    public String lastFourDigits;
    public String vaultToken;

    /**
     * The vault's name for a card type; null for a null type.
     */
    public static SpreedlyCardType getSpreedlyCardType(PaymentMethodCardType type) {
        // A switch on a null enum would throw a NullPointerException, so a null type returns null
        // before the switch.
        if (type == null) {
            return null;
        }
        switch (type) {
            case VISA:
                return SpreedlyCardType.VISA;
            case MASTERCARD:
                return SpreedlyCardType.MASTERCARD;
            case AMERICAN_EXPRESS:
                return SpreedlyCardType.AMEX;
            case DISCOVER:
                return SpreedlyCardType.DISCOVER;
            // Any type not listed has no vault equivalent and also yields null, so callers must
            // handle null even for a non-null type.
            default:
                return null;
        }
    }
}
