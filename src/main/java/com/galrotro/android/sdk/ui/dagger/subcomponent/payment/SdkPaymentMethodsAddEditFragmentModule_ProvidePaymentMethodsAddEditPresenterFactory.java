/*
 * Produces a PaymentMethodsAddEditPresenter from a module object and six dependencies. The
 * constructor, or create, stores the module and one Provider for each dependency. get resolves
 * each provider and passes the values through the static helper to the module's provide method,
 * which rejects a null presenter with NullPointerException. This factory calls a module held in a
 * field, not a singleton, so a module instance has to be supplied when the factory is made.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory implements Factory<PaymentMethodsAddEditPresenter> {
  /**
   * Module instance whose providePaymentMethodsAddEditPresenter builds every presenter this
   * factory returns; it is fixed for the factory's lifetime.
   */
  private final SdkPaymentMethodsAddEditFragmentModule module;

  private final Provider<CountryDeterminer> countryDeterminerProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Nothing is checked here, so a null provider fails only later, when get dereferences it.
   */
  public SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory(
      SdkPaymentMethodsAddEditFragmentModule module,
      Provider<CountryDeterminer> countryDeterminerProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.countryDeterminerProvider = countryDeterminerProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.rxPaymentMethodsStoreProvider = rxPaymentMethodsStoreProvider;
    this.authControllerProvider = authControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PaymentMethodsAddEditPresenter get() {
    // Every provider is queried on each call, in this order: country determiner, API, scheduler
    // factory, payment methods store, auth controller, logger. A provider that throws stops the
    // build before the later ones run, and no presenter is cached, so two calls can give two
    // presenters.
    return providePaymentMethodsAddEditPresenter(module, countryDeterminerProvider.get(), coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get(), rxPaymentMethodsStoreProvider.get(), authControllerProvider.get(), loggerProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same arguments in the same order.
   */
  public static SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory create(
      SdkPaymentMethodsAddEditFragmentModule module,
      Provider<CountryDeterminer> countryDeterminerProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider) {
    return new SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory(module, countryDeterminerProvider, coreGalroTroApiProvider, rxSchedulerFactoryProvider, rxPaymentMethodsStoreProvider, authControllerProvider, loggerProvider);
  }

  /**
   * Takes resolved values instead of providers, so a caller that already holds them can build a
   * presenter without a factory. It applies the same null check as get.
   */
  public static PaymentMethodsAddEditPresenter providePaymentMethodsAddEditPresenter(
      SdkPaymentMethodsAddEditFragmentModule instance, CountryDeterminer countryDeterminer,
      CoreGalroTroApi coreGalroTroApi, RxSchedulerFactory rxSchedulerFactory,
      RxPaymentMethodsStore rxPaymentMethodsStore, AuthController authController, Logger logger) {
    return Preconditions.checkNotNull(instance.providePaymentMethodsAddEditPresenter(countryDeterminer, coreGalroTroApi, rxSchedulerFactory, rxPaymentMethodsStore, authController, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
