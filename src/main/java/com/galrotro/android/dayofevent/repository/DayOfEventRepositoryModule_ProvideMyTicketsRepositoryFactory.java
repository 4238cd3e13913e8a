/*
 * Creates a MyTicketsRepository by passing a file manager, Gson, a MyTicketsBuzzfeedController, a
 * crash reporter, a PrefetchManager, an update notifier, a work manager and an auth controller to
 * DayOfEventRepositoryModule.provideMyTicketsRepository. The module and eight providers are
 * captured at construction. get resolves them and routes the values through the static
 * provideMyTicketsRepository, which rejects a null return. Unlike the other two repository
 * factories here, it takes no disk cache, Scheduler or RxSchedulerFactory2. It does take the file
 * manager and Gson types that the disk cache factories use.
 */
package com.galrotro.android.dayofevent.repository;

import com.google.gson.Gson;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager;
import com.galrotro.android.work.GalroTroWorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory implements Factory<MyTicketsRepository> {
  private final DayOfEventRepositoryModule module;

  /**
   * Same DayOfEventRepositoryFileManager type the cache and screenshot store factories receive.
   */
  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Supplies the PrefetchManager, an input that no other factory in this package takes.
   */
  private final Provider<PrefetchManager> prefetchManagerProvider;

  private final Provider<DayOfEventUpdateNotifier> updateNotifierProvider;

  private final Provider<GalroTroWorkManager> galroTroWorkManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  /**
   * Stores the providers without resolving or checking them; a null provider is only noticed when
   * get calls it.
   */
  public DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory(
      DayOfEventRepositoryModule module, Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Gson> gsonProvider, Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<PrefetchManager> prefetchManagerProvider,
      Provider<DayOfEventUpdateNotifier> updateNotifierProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider,
      Provider<AuthController> authControllerProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
    this.gsonProvider = gsonProvider;
    this.buzzfeedControllerProvider = buzzfeedControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.prefetchManagerProvider = prefetchManagerProvider;
    this.updateNotifierProvider = updateNotifierProvider;
    this.galroTroWorkManagerProvider = galroTroWorkManagerProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public MyTicketsRepository get() {
    // Eight reads per call, file manager first and auth controller last; nothing is cached, so
    // each call re-reads every provider and asks the module for a repository again.
    return provideMyTicketsRepository(module, fileManagerProvider.get(), gsonProvider.get(), buzzfeedControllerProvider.get(), crashReporterProvider.get(), prefetchManagerProvider.get(), updateNotifierProvider.get(), galroTroWorkManagerProvider.get(), authControllerProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory create(
      DayOfEventRepositoryModule module, Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Gson> gsonProvider, Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<PrefetchManager> prefetchManagerProvider,
      Provider<DayOfEventUpdateNotifier> updateNotifierProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider,
      Provider<AuthController> authControllerProvider) {
    // Wrapper over the constructor; all eight provider types differ, so a swapped argument is a
    // compile error.
    return new DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory(module, fileManagerProvider, gsonProvider, buzzfeedControllerProvider, crashReporterProvider, prefetchManagerProvider, updateNotifierProvider, galroTroWorkManagerProvider, authControllerProvider);
  }

  /**
   * Callers with concrete instances can use this directly; checkNotNullFromProvides throws
   * NullPointerException if the module method returns null.
   */
  public static MyTicketsRepository provideMyTicketsRepository(DayOfEventRepositoryModule instance,
      DayOfEventRepositoryFileManager fileManager, Gson gson,
      MyTicketsBuzzfeedController buzzfeedController, CrashReporter crashReporter,
      PrefetchManager prefetchManager, DayOfEventUpdateNotifier updateNotifier,
      GalroTroWorkManager galroTroWorkManager, AuthController authController) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsRepository(fileManager, gson, buzzfeedController, crashReporter, prefetchManager, updateNotifier, galroTroWorkManager, authController));
  }
}
