/*
 * Dagger factory that builds RxPaymentCardVault from a PaymentCardVault provider.
 */
package com.galrotro.android.payment.vault;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxPaymentCardVault_Factory implements Factory<RxPaymentCardVault> {
  private final Provider<PaymentCardVault> vaultProvider;

  public RxPaymentCardVault_Factory(Provider<PaymentCardVault> vaultProvider) {
    this.vaultProvider = vaultProvider;
  }

  @Override
  public RxPaymentCardVault get() {
    // The provider is asked on every get, so each call yields a new wrapper around whatever vault
    // the provider returns.
    return newInstance(vaultProvider.get());
  }

  public static RxPaymentCardVault_Factory create(Provider<PaymentCardVault> vaultProvider) {
    return new RxPaymentCardVault_Factory(vaultProvider);
  }

  /**
   * Static path for callers that already hold a vault.
   */
  public static RxPaymentCardVault newInstance(PaymentCardVault vaultDelegate) {
    return new RxPaymentCardVault(vaultDelegate);
  }
}
