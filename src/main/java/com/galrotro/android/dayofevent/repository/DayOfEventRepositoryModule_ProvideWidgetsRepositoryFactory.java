/*
 * Assembles the WidgetsRepository from seven dependencies: the WidgetsApi, the WidgetsDiskCache,
 * the WidgetsImagePrefetcher, a DayOfEventUpdateNotifier, a CrashReporter, an RxSchedulerFactory2
 * and the AuthController. The constructor and create() only store the module and providers. get()
 * resolves all seven and passes them through the static provideWidgetsRepository to
 * DayOfEventRepositoryModule.provideWidgetsRepository, and a null result is rejected on the way
 * back.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory implements Factory<WidgetsRepository> {
  private final DayOfEventRepositoryModule module;

  private final Provider<WidgetsApi> apiProvider;

  private final Provider<WidgetsDiskCache> diskCacheProvider;

  /**
   * Supplies the WidgetsImagePrefetcher that reaches the module method as its imageCache argument.
   */
  private final Provider<WidgetsImagePrefetcher> imageCacheProvider;

  private final Provider<DayOfEventUpdateNotifier> updateNotifierProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<AuthController> authControllerProvider;

  public DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory(
      DayOfEventRepositoryModule module, Provider<WidgetsApi> apiProvider,
      Provider<WidgetsDiskCache> diskCacheProvider,
      Provider<WidgetsImagePrefetcher> imageCacheProvider,
      Provider<DayOfEventUpdateNotifier> updateNotifierProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.updateNotifierProvider = updateNotifierProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.authControllerProvider = authControllerProvider;
  }

  /**
   * Providers are called left to right in declared order, api first and authController last, all
   * before the module method runs. A failure in any provider aborts the call, and no repository is
   * returned. Every call repeats the whole resolution.
   */
  @Override
  public WidgetsRepository get() {
    return provideWidgetsRepository(module, apiProvider.get(), diskCacheProvider.get(), imageCacheProvider.get(), updateNotifierProvider.get(), crashReporterProvider.get(), rxSchedulerFactoryProvider.get(), authControllerProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory create(
      DayOfEventRepositoryModule module, Provider<WidgetsApi> apiProvider,
      Provider<WidgetsDiskCache> diskCacheProvider,
      Provider<WidgetsImagePrefetcher> imageCacheProvider,
      Provider<DayOfEventUpdateNotifier> updateNotifierProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider) {
    return new DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory(module, apiProvider, diskCacheProvider, imageCacheProvider, updateNotifierProvider, crashReporterProvider, rxSchedulerFactoryProvider, authControllerProvider);
  }

  /**
   * The parameter order must line up with DayOfEventRepositoryModule.provideWidgetsRepository,
   * which takes the same seven values in the same sequence. A null return makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static WidgetsRepository provideWidgetsRepository(DayOfEventRepositoryModule module,
      WidgetsApi api, WidgetsDiskCache diskCache, WidgetsImagePrefetcher imageCache,
      DayOfEventUpdateNotifier updateNotifier, CrashReporter crashReporter,
      RxSchedulerFactory2 rxSchedulerFactory, AuthController authController) {
    return Preconditions.checkNotNullFromProvides(module.provideWidgetsRepository(api, diskCache, imageCache, updateNotifier, crashReporter, rxSchedulerFactory, authController));
  }
}
