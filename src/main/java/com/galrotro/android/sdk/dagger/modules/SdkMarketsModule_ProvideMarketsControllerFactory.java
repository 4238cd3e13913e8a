/*
 * Builds a MarketsController by handing a CoreGalroTroApi and an RxSchedulerFactory, both pulled
 * from providers, to SdkMarketsModule.provideMarketsController. Each get() resolves both providers
 * again and asks the module anew, so no controller is cached here.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.listing.MarketsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkMarketsModule_ProvideMarketsControllerFactory implements Factory<MarketsController> {
  private final SdkMarketsModule module;

  /**
   * Held as a provider rather than a value so the API is looked up only when get() runs, not when
   * the factory is built.
   */
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  public SdkMarketsModule_ProvideMarketsControllerFactory(SdkMarketsModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public MarketsController get() {
    return provideMarketsController(module, coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static SdkMarketsModule_ProvideMarketsControllerFactory create(SdkMarketsModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new SdkMarketsModule_ProvideMarketsControllerFactory(module, coreGalroTroApiProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Static form for callers that already hold both dependencies. The module must be non-null, and
   * a null controller from it throws NullPointerException.
   */
  public static MarketsController provideMarketsController(SdkMarketsModule instance,
      CoreGalroTroApi coreGalroTroApi, RxSchedulerFactory rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketsController(coreGalroTroApi, rxSchedulerFactory));
  }
}
