/*
 * Builds a MembershipCardsRepository from an API service, the membership cards disk cache, an
 * RxSchedulerFactory2, an update notifier, a crash reporter, a work manager and an auth
 * controller. Construction only stores the module and seven providers. get resolves them and calls
 * the static provideMembershipCardsRepository, which delegates to DayOfEventRepositoryModule and
 * rejects null. The disk cache input is the type the membership cards cache factory makes. The
 * notifier, crash reporter, work manager and auth controller have the same types the event tickets
 * and my tickets repository factories take.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.work.GalroTroWorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideMembershipCardsRepositoryFactory implements Factory<MembershipCardsRepository> {
  private final DayOfEventRepositoryModule module;

  private final Provider<MembershipCardsApiService> apiServiceProvider;

  /**
   * Supplies the MembershipCardsDiskCache type that the membership cards cache factory returns.
   */
  private final Provider<MembershipCardsDiskCache> diskCacheProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<GalroTroWorkManager> workManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  /**
   * No null checks on the providers; a null one surfaces as a NullPointerException on the first
   * get.
   */
  public DayOfEventRepositoryModule_ProvideMembershipCardsRepositoryFactory(
      DayOfEventRepositoryModule module, Provider<MembershipCardsApiService> apiServiceProvider,
      Provider<MembershipCardsDiskCache> diskCacheProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<GalroTroWorkManager> workManagerProvider,
      Provider<AuthController> authControllerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.workManagerProvider = workManagerProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public MembershipCardsRepository get() {
    // Seven provider reads per call in declared order, API service first and auth controller last.
    // An exception from one stops the rest and no repository is returned. Nothing is cached, so
    // each call asks the module again.
    return provideMembershipCardsRepository(module, apiServiceProvider.get(), diskCacheProvider.get(), rxSchedulerFactoryProvider.get(), dayOfEventUpdateNotifierProvider.get(), crashReporterProvider.get(), workManagerProvider.get(), authControllerProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideMembershipCardsRepositoryFactory create(
      DayOfEventRepositoryModule module, Provider<MembershipCardsApiService> apiServiceProvider,
      Provider<MembershipCardsDiskCache> diskCacheProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<GalroTroWorkManager> workManagerProvider,
      Provider<AuthController> authControllerProvider) {
    // All seven provider types are distinct, so arguments in the wrong order fail to compile
    // rather than miswire.
    return new DayOfEventRepositoryModule_ProvideMembershipCardsRepositoryFactory(module, apiServiceProvider, diskCacheProvider, rxSchedulerFactoryProvider, dayOfEventUpdateNotifierProvider, crashReporterProvider, workManagerProvider, authControllerProvider);
  }

  /**
   * Same argument order as the module method; a null result is turned into NullPointerException by
   * checkNotNullFromProvides.
   */
  public static MembershipCardsRepository provideMembershipCardsRepository(
      DayOfEventRepositoryModule instance, MembershipCardsApiService apiService,
      MembershipCardsDiskCache diskCache, RxSchedulerFactory2 rxSchedulerFactory,
      DayOfEventUpdateNotifier dayOfEventUpdateNotifier, CrashReporter crashReporter,
      GalroTroWorkManager workManager, AuthController authController) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipCardsRepository(apiService, diskCache, rxSchedulerFactory, dayOfEventUpdateNotifier, crashReporter, workManager, authController));
  }
}
