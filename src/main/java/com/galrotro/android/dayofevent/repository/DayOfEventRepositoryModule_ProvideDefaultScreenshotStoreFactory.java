/*
 * Supplies an EventTicketsScreenshotStore by calling
 * DayOfEventRepositoryModule.provideDefaultScreenshotStore with a PicassoCompat loader, an
 * RxSchedulerFactory2 and a DayOfEventRepositoryFileManager. get pulls all three from the
 * providers captured at construction. It routes them through the static
 * provideDefaultScreenshotStore, which turns a null return into an error.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory implements Factory<EventTicketsScreenshotStore> {
  private final DayOfEventRepositoryModule module;

  private final Provider<PicassoCompat> screenshotPicassoProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  /**
   * Same file manager type that the disk cache and my tickets factories in this package take, so
   * one binding can feed all of them.
   */
  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  public DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory(
      DayOfEventRepositoryModule module, Provider<PicassoCompat> screenshotPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    this.module = module;
    this.screenshotPicassoProvider = screenshotPicassoProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public EventTicketsScreenshotStore get() {
    // Each call reads the providers in the order picasso, scheduler factory, file manager; this
    // class caches no store.
    return provideDefaultScreenshotStore(module, screenshotPicassoProvider.get(), rxSchedulerFactoryProvider.get(), fileManagerProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory create(
      DayOfEventRepositoryModule module, Provider<PicassoCompat> screenshotPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    // Plain wrapper over the constructor with no checks, so a null provider is only noticed when
    // get dereferences it.
    return new DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory(module, screenshotPicassoProvider, rxSchedulerFactoryProvider, fileManagerProvider);
  }

  public static EventTicketsScreenshotStore provideDefaultScreenshotStore(
      DayOfEventRepositoryModule instance, PicassoCompat screenshotPicasso,
      RxSchedulerFactory2 rxSchedulerFactory, DayOfEventRepositoryFileManager fileManager) {
    // Throws NullPointerException through checkNotNullFromProvides when the module method yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultScreenshotStore(screenshotPicasso, rxSchedulerFactory, fileManager));
  }
}
