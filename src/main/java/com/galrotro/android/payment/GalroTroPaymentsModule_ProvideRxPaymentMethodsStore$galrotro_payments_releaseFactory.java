/*
 * Produces the RxPaymentMethodsStore by combining an RxSchedulerFactory with a PaymentMethodsStore
 * in the module method. The store type is the one built from the Rx card vault by another factory
 * here. RxPaymentMethodsStore sits in this package while the plain store comes from the vault
 * package, which is why only the latter is imported.
 */
package com.galrotro.android.payment;

import com.galrotro.android.payment.vault.PaymentMethodsStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory implements Factory<RxPaymentMethodsStore> {
  private final GalroTroPaymentsModule module;

  /**
   * Passed through unchanged to the module, and this class picks no scheduler itself.
   */
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<PaymentMethodsStore> paymentMethodStoreProvider;

  public GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory(
      GalroTroPaymentsModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsStore> paymentMethodStoreProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.paymentMethodStoreProvider = paymentMethodStoreProvider;
  }

  /**
   * Resolves the scheduler factory first and the store second, then delegates to the static method
   * so both paths share one null check.
   */
  @Override
  public RxPaymentMethodsStore get() {
    return provideRxPaymentMethodsStore$galrotro_payments_release(module, rxSchedulerFactoryProvider.get(), paymentMethodStoreProvider.get());
  }

  public static GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory create(
      GalroTroPaymentsModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsStore> paymentMethodStoreProvider) {
    return new GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory(module, rxSchedulerFactoryProvider, paymentMethodStoreProvider);
  }

  /**
   * Static form for callers that already hold both values, and a null result throws
   * NullPointerException.
   */
  public static RxPaymentMethodsStore provideRxPaymentMethodsStore$galrotro_payments_release(
      GalroTroPaymentsModule instance, RxSchedulerFactory rxSchedulerFactory,
      PaymentMethodsStore paymentMethodStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxPaymentMethodsStore$galrotro_payments_release(rxSchedulerFactory, paymentMethodStore));
  }
}
