/*
 * Builds a HeaderImagePrefetcher for injection by handing a context, a PicassoCompat image loader
 * and an RxSchedulerFactory2 to DayOfEventRepositoryModule.headerImageCache. The constructor or
 * create stores the module and three providers. get resolves each provider and passes the values
 * through the static headerImageCache, which rejects a null result.
 */
package com.galrotro.android.dayofevent.repository;

import android.content.Context;

import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_HeaderImageCacheFactory implements Factory<HeaderImagePrefetcher> {
  /**
   * Module whose headerImageCache method does the actual construction; it is stored as given and
   * used on every get call.
   */
  private final DayOfEventRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PicassoCompat> dayOfEventPicassoProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_HeaderImageCacheFactory(DayOfEventRepositoryModule module,
      Provider<Context> contextProvider, Provider<PicassoCompat> dayOfEventPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dayOfEventPicassoProvider = dayOfEventPicassoProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public HeaderImagePrefetcher get() {
    // The providers are read left to right on every call and this class keeps nothing between
    // calls, so two get calls run the module method twice.
    return headerImageCache(module, contextProvider.get(), dayOfEventPicassoProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_HeaderImageCacheFactory create(
      DayOfEventRepositoryModule module, Provider<Context> contextProvider,
      Provider<PicassoCompat> dayOfEventPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_HeaderImageCacheFactory(module, contextProvider, dayOfEventPicassoProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Entry point for callers that already hold the three values;
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null,
   * so null never reaches the injection site.
   */
  public static HeaderImagePrefetcher headerImageCache(DayOfEventRepositoryModule instance,
      Context context, PicassoCompat dayOfEventPicasso, RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.headerImageCache(context, dayOfEventPicasso, rxSchedulerFactory));
  }
}
