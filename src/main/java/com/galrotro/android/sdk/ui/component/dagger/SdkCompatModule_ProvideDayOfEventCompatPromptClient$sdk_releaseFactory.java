/*
 * Supplies a DayOfEventCompatPromptClient by resolving an RxSchedulerFactory and a CoreGalroTroApi
 * from their providers and handing them to SdkCompatModule. get, create and the static provide
 * method make up the whole path, and the factory stores only the module and the two providers.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory implements Factory<DayOfEventCompatPromptClient> {
  private final SdkCompatModule module;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory(
      SdkCompatModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public DayOfEventCompatPromptClient get() {
    // Resolves both providers on every call, scheduler factory first, and asks the module for a
    // result each time; nothing is cached here.
    return provideDayOfEventCompatPromptClient$sdk_release(module, rxSchedulerFactoryProvider.get(), coreGalroTroApiProvider.get());
  }

  public static SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory create(
      SdkCompatModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory(module, rxSchedulerFactoryProvider, coreGalroTroApiProvider);
  }

  public static DayOfEventCompatPromptClient provideDayOfEventCompatPromptClient$sdk_release(
      SdkCompatModule instance, RxSchedulerFactory rxSchedulerFactory,
      CoreGalroTroApi coreGalroTroApi) {
    // A null result from the module method becomes a NullPointerException here rather than
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDayOfEventCompatPromptClient$sdk_release(rxSchedulerFactory, coreGalroTroApi));
  }
}
