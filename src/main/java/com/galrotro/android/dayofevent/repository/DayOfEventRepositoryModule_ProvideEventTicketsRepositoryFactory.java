/*
 * Assembles an EventTicketsRepository from ten collaborators: the tickets API, the event tickets
 * disk cache, a screenshot image cache, a header image prefetcher, an update notifier, a crash
 * reporter, a refetcher, an RxSchedulerFactory2, a work manager and an auth controller. The
 * constructor and create only store the module and the ten providers. get resolves them and routes
 * them through the static provideEventTicketsRepository, which delegates to
 * DayOfEventRepositoryModule and rejects a null return. Two inputs have the output types of other
 * factories in this package: EventTicketsDiskCache from the event tickets cache factory and
 * HeaderImagePrefetcher from the header image factory.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.work.GalroTroWorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory implements Factory<EventTicketsRepository> {
  /**
   * Module whose provideEventTicketsRepository does the construction; it is not checked for null
   * here.
   */
  private final DayOfEventRepositoryModule module;

  private final Provider<EventTicketsApi> eventTicketsApiProvider;

  /**
   * Supplies the EventTicketsDiskCache type that the event tickets cache factory returns.
   */
  private final Provider<EventTicketsDiskCache> eventTicketsDiskCacheProvider;

  private final Provider<ScreenshotImageCache> screenshotImageCacheProvider;

  /**
   * Supplies the HeaderImagePrefetcher type that the header image factory in this package returns.
   */
  private final Provider<HeaderImagePrefetcher> headerImageCacheProvider;

  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<EventTicketsRefetcher> eventTicketsRefetcherProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<GalroTroWorkManager> galroTroWorkManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  /**
   * Providers are stored unresolved, so no collaborator is requested until get runs, and a null
   * provider fails only then.
   */
  public DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory(
      DayOfEventRepositoryModule module, Provider<EventTicketsApi> eventTicketsApiProvider,
      Provider<EventTicketsDiskCache> eventTicketsDiskCacheProvider,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider,
      Provider<HeaderImagePrefetcher> headerImageCacheProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<EventTicketsRefetcher> eventTicketsRefetcherProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider,
      Provider<AuthController> authControllerProvider) {
    this.module = module;
    this.eventTicketsApiProvider = eventTicketsApiProvider;
    this.eventTicketsDiskCacheProvider = eventTicketsDiskCacheProvider;
    this.screenshotImageCacheProvider = screenshotImageCacheProvider;
    this.headerImageCacheProvider = headerImageCacheProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.eventTicketsRefetcherProvider = eventTicketsRefetcherProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.galroTroWorkManagerProvider = galroTroWorkManagerProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public EventTicketsRepository get() {
    // Eleven arguments are resolved on every call in the declared order, API first and auth
    // controller last. If one provider throws, the providers after it are not read and no
    // repository is built. Because nothing is cached here, each call re-reads every provider and
    // asks the module again.
    return provideEventTicketsRepository(module, eventTicketsApiProvider.get(), eventTicketsDiskCacheProvider.get(), screenshotImageCacheProvider.get(), headerImageCacheProvider.get(), dayOfEventUpdateNotifierProvider.get(), crashReporterProvider.get(), eventTicketsRefetcherProvider.get(), rxSchedulerFactoryProvider.get(), galroTroWorkManagerProvider.get(), authControllerProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory create(
      DayOfEventRepositoryModule module, Provider<EventTicketsApi> eventTicketsApiProvider,
      Provider<EventTicketsDiskCache> eventTicketsDiskCacheProvider,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider,
      Provider<HeaderImagePrefetcher> headerImageCacheProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<EventTicketsRefetcher> eventTicketsRefetcherProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider,
      Provider<AuthController> authControllerProvider) {
    // All eleven provider types are distinct, so passing two arguments in the wrong order fails to
    // compile instead of wiring the wrong collaborator.
    return new DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory(module, eventTicketsApiProvider, eventTicketsDiskCacheProvider, screenshotImageCacheProvider, headerImageCacheProvider, dayOfEventUpdateNotifierProvider, crashReporterProvider, eventTicketsRefetcherProvider, rxSchedulerFactoryProvider, galroTroWorkManagerProvider, authControllerProvider);
  }

  /**
   * Argument order mirrors the module method; callers holding concrete instances can call this
   * directly, and checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static EventTicketsRepository provideEventTicketsRepository(
      DayOfEventRepositoryModule instance, EventTicketsApi eventTicketsApi,
      EventTicketsDiskCache eventTicketsDiskCache, ScreenshotImageCache screenshotImageCache,
      HeaderImagePrefetcher headerImageCache,
      DayOfEventUpdateNotifier dayOfEventUpdateNotifier, CrashReporter crashReporter,
      EventTicketsRefetcher eventTicketsRefetcher, RxSchedulerFactory2 rxSchedulerFactory,
      GalroTroWorkManager galroTroWorkManager, AuthController authController) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsRepository(eventTicketsApi, eventTicketsDiskCache, screenshotImageCache, headerImageCache, dayOfEventUpdateNotifier, crashReporter, eventTicketsRefetcher, rxSchedulerFactory, galroTroWorkManager, authController));
  }
}
