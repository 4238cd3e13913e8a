/*
 * Supplies a PaymentCardVault by taking a Spreedly from its provider, passing it to the module's
 * vault method and rejecting a null result. Instances come from create or the constructor, while
 * the static provide method serves callers that already hold a Spreedly.
 */
package com.galrotro.android.payment;

import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.spreedly.Spreedly;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory implements Factory<PaymentCardVault> {
  private final GalroTroPaymentsModule module;

  private final Provider<Spreedly> spreedlyProvider;

  public GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory(GalroTroPaymentsModule module, Provider<Spreedly> spreedlyProvider) {
    this.module = module;
    this.spreedlyProvider = spreedlyProvider;
  }

  /**
   * Asks the provider for a Spreedly on every call, and this class keeps no vault of its own.
   */
  @Override
  public PaymentCardVault get() {
    return providePaymentCardVault$galrotro_payments_release(module, spreedlyProvider.get());
  }

  public static GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory create(GalroTroPaymentsModule module, Provider<Spreedly> spreedlyProvider) {
    return new GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory(module, spreedlyProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a missing
   * vault fails here.
   */
  public static PaymentCardVault providePaymentCardVault$galrotro_payments_release(GalroTroPaymentsModule instance,
      Spreedly spreedly) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentCardVault$galrotro_payments_release(spreedly));
  }
}
