/*
 * Supplies ticket screenshot presenters on demand by delegating to a module method. The factory
 * holds the module and four providers. Each get call pulls a navigator, a screenshot image cache
 * and the two scheduler factories from the providers. It passes them to the static
 * providePresenter, which calls the module's providePresenter and rejects a null result. Nothing
 * is cached here, so every get asks the providers and the module again.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketScreenshotMvpModule_ProvidePresenterFactory implements Factory<TicketScreenshotPresenter> {
  private final TicketScreenshotMvpModule module;

  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  private final Provider<ScreenshotImageCache> screenshotImageCacheProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  public TicketScreenshotMvpModule_ProvidePresenterFactory(TicketScreenshotMvpModule module,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    this.module = module;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
    this.screenshotImageCacheProvider = screenshotImageCacheProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
  }

  @Override
  public TicketScreenshotPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order; a
    // provider that throws ends the call before the module runs.
    return providePresenter(module, dayOfEventNavigatorProvider.get(), screenshotImageCacheProvider.get(), rxSchedulerFactoryProvider.get(), rxSchedulerFactory2Provider.get());
  }

  public static TicketScreenshotMvpModule_ProvidePresenterFactory create(
      TicketScreenshotMvpModule module,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    return new TicketScreenshotMvpModule_ProvidePresenterFactory(module, dayOfEventNavigatorProvider, screenshotImageCacheProvider, rxSchedulerFactoryProvider, rxSchedulerFactory2Provider);
  }

  /**
   * Static so that code already holding the dependencies can build a presenter without a factory
   * instance.
   */
  public static TicketScreenshotPresenter providePresenter(TicketScreenshotMvpModule instance,
      DayOfEventNavigator dayOfEventNavigator, ScreenshotImageCache imageCache,
      RxSchedulerFactory rxSchedulerFactory, RxSchedulerFactory2 rxSchedulerFactory2) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(dayOfEventNavigator, imageCache, rxSchedulerFactory, rxSchedulerFactory2));
  }
}
