/*
 * Produces a MembershipCardsDiskCache by passing a file manager, an RxJava Scheduler, Gson and a
 * CrashReporter to DayOfEventRepositoryModule.provideMembershipCardsCache. Its inputs match the
 * event tickets cache factory one for one. Its result is the disk cache type the membership cards
 * repository factory takes.
 */
package com.galrotro.android.dayofevent.repository;

import com.google.gson.Gson;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideMembershipCardsCacheFactory implements Factory<MembershipCardsDiskCache> {
  private final DayOfEventRepositoryModule module;

  /**
   * Shares its type with the file manager used by the screenshot store, event tickets cache and my
   * tickets factories.
   */
  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DayOfEventRepositoryModule_ProvideMembershipCardsCacheFactory(
      DayOfEventRepositoryModule module, Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public MembershipCardsDiskCache get() {
    // Reads the four providers in order on every call and keeps no result, so repeated calls ask
    // the module again.
    return provideMembershipCardsCache(module, fileManagerProvider.get(), schedulerProvider.get(), gsonProvider.get(), crashReporterProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideMembershipCardsCacheFactory create(
      DayOfEventRepositoryModule module, Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    // Wrapper over the constructor; all four provider types differ, so a swapped argument is a
    // compile error.
    return new DayOfEventRepositoryModule_ProvideMembershipCardsCacheFactory(module, fileManagerProvider, schedulerProvider, gsonProvider, crashReporterProvider);
  }

  /**
   * Passes values straight to the module; a null return becomes a NullPointerException from
   * checkNotNullFromProvides.
   */
  public static MembershipCardsDiskCache provideMembershipCardsCache(
      DayOfEventRepositoryModule instance, DayOfEventRepositoryFileManager fileManager,
      Scheduler ioScheduler, Gson gson, CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipCardsCache(fileManager, ioScheduler, gson, crashReporter));
  }
}
