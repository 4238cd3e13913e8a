/*
 * Wraps a blocking PaymentCardVault in RxJava 1 types, so each vault call runs only when the
 * returned stream is subscribed. Delegate exceptions then reach subscribers as errors instead of
 * being thrown at the call site.
 */
package com.galrotro.android.payment.vault;

import com.galrotro.android.payment.model.Card;
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadata;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.spreedly.model.SpreedlyBankAccount;
import com.galrotro.spreedly.model.SpreedlyPaymentMethod;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

public class RxPaymentCardVault {
    private final PaymentCardVault mVaultDelegate;

    @Inject
    public RxPaymentCardVault(PaymentCardVault vaultDelegate) {
        mVaultDelegate = vaultDelegate;
    }

    public Observable<PaymentMethod> add(Card card, Object additionalData) {
        // fromCallable holds back the delegate call until subscription, and a thrown
        // PaymentVaultException arrives through onError.
        return Observable.fromCallable(() -> mVaultDelegate.add(card, additionalData));
    }

    public Single<SpreedlyPaymentMethod> add(SpreedlyBankAccount bankAccount, GalroTroSpreedlyBankAccountMetadata metadata) {
        return Single.fromCallable(() -> mVaultDelegate.add(bankAccount, metadata));
    }

    public Observable<Void> remove(String token) {
        // The delegate returns nothing, so defer runs it and turns success into an empty,
        // completing stream and a PaymentVaultException into an error stream.
        return Observable.defer(() -> {
            try {
                mVaultDelegate.remove(token);
            } catch (PaymentVaultException error) {
                return Observable.error(error);
            }

            return Observable.empty();
        });
    }

    public Observable<PaymentMethod> edit(String token, Card card) {
        return Observable.fromCallable(() -> mVaultDelegate.edit(token, card));
    }

    public Observable<PaymentMethod> recache(String paymentToken, String cvv) {
        return Observable.fromCallable(() -> mVaultDelegate.recache(paymentToken, cvv));
    }
}
