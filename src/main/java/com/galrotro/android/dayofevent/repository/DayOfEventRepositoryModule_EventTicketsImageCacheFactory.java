/*
 * Supplies a ScreenshotImageCache through the module's eventTicketsImageCache method, which takes
 * the screenshot store and the Rx scheduler factory. get() asks both providers for a value on
 * every call and hands them to the static helper, which rejects a null result.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_EventTicketsImageCacheFactory implements Factory<ScreenshotImageCache> {
  private final DayOfEventRepositoryModule module;

  /**
   * These are read in get(), not in the constructor, so nothing is resolved until a cache is
   * requested.
   */
  private final Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_EventTicketsImageCacheFactory(DayOfEventRepositoryModule module, Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.eventTicketsScreenshotStoreProvider = eventTicketsScreenshotStoreProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  /**
   * Whether each call returns a new cache or the same one depends on the module method and the
   * providers, since nothing is stored here.
   */
  @Override
  public ScreenshotImageCache get() {
    return eventTicketsImageCache(module, eventTicketsScreenshotStoreProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_EventTicketsImageCacheFactory create(DayOfEventRepositoryModule module, Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_EventTicketsImageCacheFactory(module, eventTicketsScreenshotStoreProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Can be called without a factory instance. If the module method returns null, Dagger's
   * checkNotNullFromProvides throws a NullPointerException instead of passing null to the cache's
   * users.
   */
  public static ScreenshotImageCache eventTicketsImageCache(DayOfEventRepositoryModule module, EventTicketsScreenshotStore eventTicketsScreenshotStore, RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(module.eventTicketsImageCache(eventTicketsScreenshotStore, rxSchedulerFactory));
  }
}
