/*
 * Wraps a PaymentCardVault in an RxPaymentCardVault. Get resolves the vault from its provider, and
 * the module method does the wrapping. The result is the type the PaymentMethodsStore factory asks
 * for, so this class links the card vault to the store.
 */
package com.galrotro.android.payment;

import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.payment.vault.RxPaymentCardVault;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory implements Factory<RxPaymentCardVault> {
  private final GalroTroPaymentsModule module;

  private final Provider<PaymentCardVault> vaultProvider;

  public GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory(
      GalroTroPaymentsModule module, Provider<PaymentCardVault> vaultProvider) {
    this.module = module;
    this.vaultProvider = vaultProvider;
  }

  /**
   * The vault is requested anew on each call, so whether one instance is shared depends on the
   * provider bound here.
   */
  @Override
  public RxPaymentCardVault get() {
    return provideRxPaymentCardVault$galrotro_payments_release(module, vaultProvider.get());
  }

  public static GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory create(
      GalroTroPaymentsModule module, Provider<PaymentCardVault> vaultProvider) {
    return new GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory(module, vaultProvider);
  }

  /**
   * If the module returns null, NullPointerException is thrown instead of handing on a null
   * wrapper.
   */
  public static RxPaymentCardVault provideRxPaymentCardVault$galrotro_payments_release(
      GalroTroPaymentsModule instance, PaymentCardVault vault) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxPaymentCardVault$galrotro_payments_release(vault));
  }
}
