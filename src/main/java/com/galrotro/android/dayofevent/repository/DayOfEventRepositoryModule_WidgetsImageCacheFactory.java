/*
 * Creates the WidgetsImagePrefetcher from a PicassoCompat image loader and an RxSchedulerFactory2
 * by calling DayOfEventRepositoryModule.widgetsImageCache. get() resolves both providers and
 * delegates to the static widgetsImageCache, which rejects a null prefetcher. create() only stores
 * the module and providers. The prefetcher type built here is the one the widgets repository
 * factory takes as its imageCache input.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_WidgetsImageCacheFactory implements Factory<WidgetsImagePrefetcher> {
  private final DayOfEventRepositoryModule module;

  /**
   * Holds the provider of the PicassoCompat instance handed to the module method. Its
   * configuration is decided where it is bound, not here.
   */
  private final Provider<PicassoCompat> dayOfEventPicassoProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_WidgetsImageCacheFactory(DayOfEventRepositoryModule module,
      Provider<PicassoCompat> dayOfEventPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.dayOfEventPicassoProvider = dayOfEventPicassoProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  /**
   * Resolves the Picasso provider before the scheduler factory, following argument order, and
   * builds a new prefetcher on each call unless scoping says otherwise.
   */
  @Override
  public WidgetsImagePrefetcher get() {
    return widgetsImageCache(module, dayOfEventPicassoProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_WidgetsImageCacheFactory create(
      DayOfEventRepositoryModule module, Provider<PicassoCompat> dayOfEventPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_WidgetsImageCacheFactory(module, dayOfEventPicassoProvider, rxSchedulerFactoryProvider);
  }

  /**
   * A null from module.widgetsImageCache surfaces here as a NullPointerException from
   * checkNotNullFromProvides.
   */
  public static WidgetsImagePrefetcher widgetsImageCache(DayOfEventRepositoryModule module,
      PicassoCompat dayOfEventPicasso, RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(module.widgetsImageCache(dayOfEventPicasso, rxSchedulerFactory));
  }
}
