/*
 * Dagger factory that builds a CalendarIntegrationPresenter by calling
 * CalendarAddMvpModule.providePresenter. The module and four providers are fixed at construction.
 * Each get pulls a value from every provider, in the order store, scheduler factory, preferences,
 * feature delegate, and hands them to the static providePresenter. That method calls the module
 * and rejects a null result. This class caches nothing, so every get runs the module method again.
 */
package com.galrotro.android.dayofevent.calendar.data;

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate;
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalendarAddMvpModule_ProvidePresenterFactory implements Factory<CalendarIntegrationPresenter> {
  /**
   * The module is held as an object rather than a provider, so every get calls providePresenter on
   * this same module instance.
   */
  private final CalendarAddMvpModule module;

  private final Provider<CalendarStore> calendarStoreProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CalendarPreferences> calendarPreferencesProvider;

  private final Provider<CalendarFeatureDelegate> calendarFeatureDelegateProvider;

  public CalendarAddMvpModule_ProvidePresenterFactory(CalendarAddMvpModule module,
      Provider<CalendarStore> calendarStoreProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CalendarFeatureDelegate> calendarFeatureDelegateProvider) {
    this.module = module;
    this.calendarStoreProvider = calendarStoreProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.calendarPreferencesProvider = calendarPreferencesProvider;
    this.calendarFeatureDelegateProvider = calendarFeatureDelegateProvider;
  }

  @Override
  public CalendarIntegrationPresenter get() {
    // The four arguments have distinct types, so passing them in the wrong order fails to compile
    // rather than mixing up dependencies.
    return providePresenter(module, calendarStoreProvider.get(), rxSchedulerFactoryProvider.get(), calendarPreferencesProvider.get(), calendarFeatureDelegateProvider.get());
  }

  public static CalendarAddMvpModule_ProvidePresenterFactory create(CalendarAddMvpModule module,
      Provider<CalendarStore> calendarStoreProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CalendarFeatureDelegate> calendarFeatureDelegateProvider) {
    return new CalendarAddMvpModule_ProvidePresenterFactory(module, calendarStoreProvider, rxSchedulerFactoryProvider, calendarPreferencesProvider, calendarFeatureDelegateProvider);
  }

  /**
   * Public and static, so a caller can build a presenter from values it already holds without
   * creating this factory.
   */
  public static CalendarIntegrationPresenter providePresenter(CalendarAddMvpModule instance,
      CalendarStore calendarStore, RxSchedulerFactory rxSchedulerFactory,
      CalendarPreferences calendarPreferences, CalendarFeatureDelegate calendarFeatureDelegate) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing presenter fails here instead of being injected as null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(calendarStore, rxSchedulerFactory, calendarPreferences, calendarFeatureDelegate));
  }
}
