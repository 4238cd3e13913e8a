/*
 * Declares the operations a payment vault must offer: storing a card with extra data, storing a
 * bank account with its metadata, editing or removing a stored method by token, and refreshing one
 * with a CVV.
 */
package com.galrotro.android.payment.vault;

import com.galrotro.android.payment.model.Card;
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadata;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.spreedly.model.SpreedlyBankAccount;
import com.galrotro.spreedly.model.SpreedlyPaymentMethod;

public interface PaymentCardVault {
    PaymentMethod add(Card card, Object additionalData) throws PaymentVaultException;

    SpreedlyPaymentMethod add(SpreedlyBankAccount bankAccount, GalroTroSpreedlyBankAccountMetadata metadata) throws Exception;

    PaymentMethod edit(String token, Card card) throws PaymentVaultException;

    void remove(String token) throws PaymentVaultException;

    PaymentMethod recache(String token, String cvv) throws PaymentVaultException;
}
