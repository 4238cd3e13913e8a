/*
 * Supplies AdvertisingInfoControllerImpl instances for Dagger by taking an AdvertisingInfoProvider
 * and an RxSchedulerFactory2 from the two held Providers and passing them to the controller's
 * constructor. Each get call queries both providers again and builds a new controller.
 */
package com.galrotro.android.ui.advertising;

import com.galrotro.android.contract.AdvertisingInfoProvider;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisingInfoControllerImpl_Factory implements Factory<AdvertisingInfoControllerImpl> {
  private final Provider<AdvertisingInfoProvider> providerProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  public AdvertisingInfoControllerImpl_Factory(
      Provider<AdvertisingInfoProvider> providerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    this.providerProvider = providerProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  @Override
  public AdvertisingInfoControllerImpl get() {
    return newInstance(providerProvider.get(), schedulerFactoryProvider.get());
  }

  public static AdvertisingInfoControllerImpl_Factory create(
      Provider<AdvertisingInfoProvider> providerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    return new AdvertisingInfoControllerImpl_Factory(providerProvider, schedulerFactoryProvider);
  }

  /**
   * Builds the controller from dependencies that are already resolved, without the Providers; get
   * delegates here.
   */
  public static AdvertisingInfoControllerImpl newInstance(AdvertisingInfoProvider provider,
      RxSchedulerFactory2 schedulerFactory) {
    return new AdvertisingInfoControllerImpl(provider, schedulerFactory);
  }
}
