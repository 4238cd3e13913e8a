/*
 * Produces an EventTicketsDiskCache from a file manager, an RxJava Scheduler, a Gson instance and
 * a CrashReporter. get reads the four providers and passes their values to the static
 * provideEventTicketsCache. That method forwards them to DayOfEventRepositoryModule and refuses a
 * null result. The EventTicketsDiskCache it returns is the type the event tickets repository
 * factory takes as input.
 */
package com.galrotro.android.dayofevent.repository;

import com.google.gson.Gson;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory implements Factory<EventTicketsDiskCache> {
  private final DayOfEventRepositoryModule module;

  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  /**
   * Plain RxJava Scheduler provider; the static method hands its value to the module under the
   * ioScheduler parameter.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory(DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider, Provider<Scheduler> schedulerProvider,
      Provider<Gson> gsonProvider, Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public EventTicketsDiskCache get() {
    // Each call reads all four providers left to right and asks the module for a cache again;
    // nothing here keeps the result.
    return provideEventTicketsCache(module, fileManagerProvider.get(), schedulerProvider.get(), gsonProvider.get(), crashReporterProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory create(
      DayOfEventRepositoryModule module, Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory(module, fileManagerProvider, schedulerProvider, gsonProvider, crashReporterProvider);
  }

  /**
   * Usable without providers when the caller already has the values; a null from the module raises
   * NullPointerException via checkNotNullFromProvides.
   */
  public static EventTicketsDiskCache provideEventTicketsCache(DayOfEventRepositoryModule instance,
      DayOfEventRepositoryFileManager fileManager, Scheduler ioScheduler, Gson gson,
      CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsCache(fileManager, ioScheduler, gson, crashReporter));
  }
}
