/*
 * Supplies PaymentMethodsAnalytics by calling the module's no-argument method and rejecting null,
 * so it holds only the module instance.
 */
package com.galrotro.android.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory implements Factory<PaymentMethodsAnalytics> {
  private final GalroTroPaymentsModule module;

  public GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory(GalroTroPaymentsModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each request gets whatever object the module method returns.
   */
  @Override
  public PaymentMethodsAnalytics get() {
    return providePaymentMethodsAnalytics$galrotro_payments_release(module);
  }

  public static GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory create(
      GalroTroPaymentsModule module) {
    return new GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory(module);
  }

  /**
   * A null return from the module fails at once with NullPointerException.
   */
  public static PaymentMethodsAnalytics providePaymentMethodsAnalytics$galrotro_payments_release(
      GalroTroPaymentsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsAnalytics$galrotro_payments_release());
  }
}
