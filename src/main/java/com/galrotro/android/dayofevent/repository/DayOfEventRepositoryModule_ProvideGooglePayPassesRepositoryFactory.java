/*
 * Supplies a GooglePayPassesRepository built by the module from the passes API and the Rx
 * scheduler factory. get() gets both from their providers on each call and passes them in argument
 * order to the static helper, which rejects a null from the module.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideGooglePayPassesRepositoryFactory implements Factory<GooglePayPassesRepository> {
  private final DayOfEventRepositoryModule module;

  /**
   * Both providers are stored unresolved, so building the factory does not create the API client
   * or the scheduler factory.
   */
  private final Provider<GooglePayPassesApi> googlePayPassesApiProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_ProvideGooglePayPassesRepositoryFactory(DayOfEventRepositoryModule module, Provider<GooglePayPassesApi> googlePayPassesApiProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.googlePayPassesApiProvider = googlePayPassesApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public GooglePayPassesRepository get() {
    // The API is resolved before the scheduler factory, because Java evaluates arguments left to
    // right. Nothing here keeps the repository, so repeated calls run the module method again.
    return provideGooglePayPassesRepository(module, googlePayPassesApiProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideGooglePayPassesRepositoryFactory create(DayOfEventRepositoryModule module, Provider<GooglePayPassesApi> googlePayPassesApiProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_ProvideGooglePayPassesRepositoryFactory(module, googlePayPassesApiProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Can be called without a factory instance. A null from module.provideGooglePayPassesRepository
   * makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static GooglePayPassesRepository provideGooglePayPassesRepository(DayOfEventRepositoryModule module, GooglePayPassesApi googlePayPassesApi, RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideGooglePayPassesRepository(googlePayPassesApi, rxSchedulerFactory));
  }
}
