/*
 * Supplies a DayOfEventCachePurger built by the module from a ScreenshotImageCache. get() gets the
 * cache from its provider on every call and passes it to the static helper, which rejects a null
 * purger.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory implements Factory<DayOfEventCachePurger> {
  private final DayOfEventRepositoryModule module;

  /**
   * Stored unresolved, so no cache is obtained until a purger is requested.
   */
  private final Provider<ScreenshotImageCache> screenshotImageCacheProvider;

  public DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory(DayOfEventRepositoryModule module, Provider<ScreenshotImageCache> screenshotImageCacheProvider) {
    this.module = module;
    this.screenshotImageCacheProvider = screenshotImageCacheProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    // Nothing is kept between calls, so each get() asks the provider and the module again.
    return provideScreenshotImageCachePurger(module, screenshotImageCacheProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory create(DayOfEventRepositoryModule module, Provider<ScreenshotImageCache> screenshotImageCacheProvider) {
    return new DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory(module, screenshotImageCacheProvider);
  }

  /**
   * Can be called without a factory instance. If the module returns null, checkNotNullFromProvides
   * throws a NullPointerException.
   */
  public static DayOfEventCachePurger provideScreenshotImageCachePurger(DayOfEventRepositoryModule module, ScreenshotImageCache screenshotImageCache) {
    return Preconditions.checkNotNullFromProvides(module.provideScreenshotImageCachePurger(screenshotImageCache));
  }
}
