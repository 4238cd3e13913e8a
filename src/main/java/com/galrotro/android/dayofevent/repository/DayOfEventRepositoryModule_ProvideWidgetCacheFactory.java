/*
 * Creates the WidgetsDiskCache from four dependencies: the DayOfEventRepositoryFileManager, an
 * RxJava Scheduler, a Gson instance and a CrashReporter, all handed to
 * DayOfEventRepositoryModule.provideWidgetCache. get() resolves each provider in turn and routes
 * through the static provideWidgetCache, which refuses a null cache. create() only wraps the
 * module and providers; nothing is resolved until get() runs.
 */
package com.galrotro.android.dayofevent.repository;

import com.google.gson.Gson;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideWidgetCacheFactory implements Factory<WidgetsDiskCache> {
  private final DayOfEventRepositoryModule module;

  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  /**
   * Injected as a plain Scheduler and passed on under the name executor. Which scheduler it is
   * depends on its binding, not on this class.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DayOfEventRepositoryModule_ProvideWidgetCacheFactory(DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the file manager, scheduler, Gson and crash
   * reporter providers are called in that order before the module method runs. An exception from
   * any of them stops construction at that point.
   */
  @Override
  public WidgetsDiskCache get() {
    return provideWidgetCache(module, fileManagerProvider.get(), schedulerProvider.get(), gsonProvider.get(), crashReporterProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideWidgetCacheFactory create(
      DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new DayOfEventRepositoryModule_ProvideWidgetCacheFactory(module, fileManagerProvider, schedulerProvider, gsonProvider, crashReporterProvider);
  }

  public static WidgetsDiskCache provideWidgetCache(DayOfEventRepositoryModule module,
      DayOfEventRepositoryFileManager fileManager, Scheduler executor, Gson gson, CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(module.provideWidgetCache(fileManager, executor, gson, crashReporter));
  }
}
