/*
 * Implements the vault against the Spreedly client. Each operation builds a request, calls
 * mSpreedly, and turns any thrown Throwable into a PaymentVaultException. A response counts as
 * success only when its transaction reports succeeded and carries a payment method; otherwise the
 * response itself is wrapped in the exception. Card results are mapped to the app's PaymentMethod
 * through convertToPaymentMethod, while bank accounts return the Spreedly object as is, and
 * removal is not offered here.
 */
package com.galrotro.android.payment.vault.spreedly;

import com.galrotro.android.payment.model.Card;
import com.galrotro.android.payment.utilities.CardConversionUtils;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.payment.vault.PaymentVaultException;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PaymentMethodCardType;
import com.galrotro.spreedly.Spreedly;
import com.galrotro.spreedly.model.SpreedlyBankAccount;
import com.galrotro.spreedly.model.SpreedlyCardType;
import com.galrotro.spreedly.model.SpreedlyCreditCard;
import com.galrotro.spreedly.model.SpreedlyPaymentMethod;
import com.galrotro.spreedly.model.SpreedlyTransactionResponse;
import com.galrotro.spreedly.model.SpreedlyTransactionResponseTransaction;

import javax.inject.Inject;

public class SpreedlyPaymentCardVault implements PaymentCardVault {
    private final Spreedly mSpreedly;

    @Inject
    public SpreedlyPaymentCardVault(Spreedly spreedly) {
        this.mSpreedly = spreedly;
    }

    @Override
    public PaymentMethod add(Card card, Object additionalData) throws PaymentVaultException {
        // The extra data is set on the converted card, so it goes out in the same create request.
        SpreedlyCreditCard spreedlyCreditCard = CardConversionUtils.toSpreedlyCard(card);
        spreedlyCreditCard.setData(additionalData);

        SpreedlyTransactionResponse response;
        // Catching Throwable means network, parsing and runtime failures all reach the caller as
        // one checked type.
        try {
            response = mSpreedly.create(spreedlyCreditCard);
        } catch (Throwable t) {
            throw new PaymentVaultException(t);
        }

        SpreedlyPaymentMethod payment = response.getTransaction().getPaymentMethod();

        // Both checks are needed, because a succeeded transaction without a payment method still
        // cannot be converted.
        if (!response.getTransaction().getSucceeded() || payment == null) {
            throw new PaymentVaultException(response);
        }

        return convertToPaymentMethod(payment);
    }

    @Override
    public SpreedlyPaymentMethod add(SpreedlyBankAccount bankAccount, GalroTroSpreedlyBankAccountMetadata metadata) throws Exception {
        SpreedlyTransactionResponse response;
        try {
            response = mSpreedly.create(bankAccount, metadata);
        } catch (Throwable t) {
            throw new PaymentVaultException(t);
        }

        if (response == null) {
            // The cast selects the Throwable constructor rather than the one taking a response.
            throw new PaymentVaultException((Throwable) null);
        }

        SpreedlyTransactionResponseTransaction transaction = response.getTransaction();

        if (transaction == null) {
            throw new PaymentVaultException(response);
        }

        SpreedlyPaymentMethod payment = transaction.getPaymentMethod();

        if (!transaction.getSucceeded() || payment == null) {
            throw new PaymentVaultException(response);
        }

        return payment;
    }

    @Override
    public PaymentMethod edit(String token, Card card) throws PaymentVaultException {
        // The token picks the stored method; the request carries only name, address and expiry
        // fields, with no card number or CVV.
        SpreedlyPaymentMethod creditCard = new SpreedlyPaymentMethod();
        creditCard.setToken(token);
        creditCard.setFirstName(card.firstName);
        creditCard.setLastName(card.lastName);
        creditCard.setAddress1(card.address1);
        creditCard.setAddress2(card.address2);
        creditCard.setCity(card.city);
        creditCard.setState(card.state);
        creditCard.setCountry(card.country);
        creditCard.setZip(card.postalCode);
        // Expiry strings are parsed with Integer.valueOf, so "07" becomes 7 and null stays null,
        // while non-numeric text throws NumberFormatException before any request is made.
        creditCard.setMonth(card.expirationMonth != null ? Integer.valueOf(card.expirationMonth) : null);
        creditCard.setYear(card.expirationYear != null ? Integer.valueOf(card.expirationYear) : null);

        SpreedlyTransactionResponse response;
        try {
            response = mSpreedly.update(creditCard);
        } catch (Throwable t) {
            throw new PaymentVaultException(t);
        }

        SpreedlyPaymentMethod payment = response.getTransaction().getPaymentMethod();

        if (!response.getTransaction().getSucceeded() || payment == null) {
            throw new PaymentVaultException(response);
        }

        return convertToPaymentMethod(payment);
    }

    @Override
    public void remove(String token) {
        // Every call throws UnsupportedOperationException, which is unchecked and not a
        // PaymentVaultException.
        throw new UnsupportedOperationException();
    }

    @Override
    public PaymentMethod recache(String token, String cvv) throws PaymentVaultException {
        SpreedlyTransactionResponse response;
        try {
            // Recache sends the stored token with a fresh CVV; the result is checked and converted
            // the same way as in add.
            response = mSpreedly.recache(token, cvv);
        } catch (Throwable t) {
            throw new PaymentVaultException(t);
        }

        SpreedlyPaymentMethod payment = response.getTransaction().getPaymentMethod();

        if (!response.getTransaction().getSucceeded() || payment == null) {
            throw new PaymentVaultException(response);
        }

        return convertToPaymentMethod(payment);
    }

    /**
     * Copies the fields the app model needs from a Spreedly payment method; zip becomes the postal
     * code and the card type is translated by the switch below.
     */
    private PaymentMethod convertToPaymentMethod(SpreedlyPaymentMethod spreedlyCard) {
        PaymentMethod payment = new PaymentMethod();

        payment.address1 = spreedlyCard.getAddress1();
        payment.address2 = spreedlyCard.getAddress2();
        payment.firstName = spreedlyCard.getFirstName();
        payment.lastName = spreedlyCard.getLastName();
        payment.setLastFourDigits(spreedlyCard.getLastFourDigits());
        payment.expirationMonth = spreedlyCard.getMonth();
        payment.expirationYear = spreedlyCard.getYear();
        payment.setToken(spreedlyCard.getToken());
        payment.city = spreedlyCard.getCity();
        payment.state = spreedlyCard.getState();
        payment.country = spreedlyCard.getCountry();
        payment.setPostalCode(spreedlyCard.getZip());
        payment.cardType = getPaymentMethodCardTypeFromSpreedlyCardType(spreedlyCard.getCardType());

        return payment;
    }

    /**
     * Maps four known brands, with AMEX becoming AMERICAN_EXPRESS, and any other brand yields
     * null. A null cardType makes the switch throw NullPointerException.
     */
    private PaymentMethodCardType getPaymentMethodCardTypeFromSpreedlyCardType(SpreedlyCardType cardType) {
        switch (cardType) {
            case VISA:
                return PaymentMethodCardType.VISA;
            case MASTERCARD:
                return PaymentMethodCardType.MASTERCARD;
            case AMEX:
                return PaymentMethodCardType.AMERICAN_EXPRESS;
            case DISCOVER:
                return PaymentMethodCardType.DISCOVER;
            default:
                return null;
        }
    }
}
