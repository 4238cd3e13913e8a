/*
 * Supplies TransferAcceptPaymentMethodsPresenter objects to Dagger. Each get() takes one value
 * from each of the four providers and passes them, with the module, to the module's provide
 * method. The factory keeps no presenter of its own, so whether callers share one is decided
 * outside this class. create builds a factory from the same arguments as the constructor, and the
 * static provide method can be called directly with ready values.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory implements Factory<TransferAcceptPaymentMethodsPresenter> {
  /**
   * The module whose provide method actually builds the presenter.
   */
  private final TransferAcceptFragmentModule module;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider;

  private final Provider<Logger> loggerProvider;

  public TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory(TransferAcceptFragmentModule module,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.authControllerProvider = authControllerProvider;
    this.paymentMethodsStoreProvider = paymentMethodsStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TransferAcceptPaymentMethodsPresenter get() {
    // The providers are read in parameter order on every call, so a provider that yields new
    // objects gives each presenter its own.
    return provideTransferAcceptPaymentMethodsPresenter(module, rxSchedulerFactoryProvider.get(), authControllerProvider.get(), paymentMethodsStoreProvider.get(), loggerProvider.get());
  }

  public static TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory create(
      TransferAcceptFragmentModule module,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider,
      Provider<Logger> loggerProvider) {
    // Holds the module and the providers as given, without resolving any of them yet.
    return new TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory(module, rxSchedulerFactoryProvider, authControllerProvider, paymentMethodsStoreProvider, loggerProvider);
  }

  public static TransferAcceptPaymentMethodsPresenter provideTransferAcceptPaymentMethodsPresenter(
      TransferAcceptFragmentModule instance, RxSchedulerFactory rxSchedulerFactory,
      AuthController authController, RxPaymentMethodsStore paymentMethodsStore, Logger logger) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAcceptPaymentMethodsPresenter(rxSchedulerFactory, authController, paymentMethodsStore, logger));
  }
}
