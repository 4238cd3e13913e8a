/*
 * Supplies a CalendarStore to Dagger's object graph by taking the application Context, an
 * RxSchedulerFactory, CalendarPreferences, a CrashReporter and a CalendarRouter from their
 * providers and passing them to SdkCalendarModule. The instance path (get) and the static path
 * (provideCalendarStore$sdk_release) end in the same null check, so either can be used. The class
 * keeps only final references set once at construction, and builds nothing until get is called.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.calendar.data.CalendarStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkCalendarModule_ProvideCalendarStore$sdk_releaseFactory implements Factory<CalendarStore> {
  private final SdkCalendarModule module;

  /**
   * Each Provider is resolved only inside get, not in the constructor, so the dependencies it
   * supplies are not requested until a CalendarStore is needed.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CalendarPreferences> calendarPreferencesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<CalendarRouter> calendarRouterProvider;

  public SdkCalendarModule_ProvideCalendarStore$sdk_releaseFactory(SdkCalendarModule module,
      Provider<Context> applicationProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CalendarRouter> calendarRouterProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.calendarPreferencesProvider = calendarPreferencesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.calendarRouterProvider = calendarRouterProvider;
  }

  @Override
  public CalendarStore get() {
    // Every call resolves all five providers in parameter order and calls the module again. This
    // factory caches nothing, so whether one CalendarStore is shared depends on how the component
    // wraps it.
    return provideCalendarStore$sdk_release(module, applicationProvider.get(), rxSchedulerFactoryProvider.get(), calendarPreferencesProvider.get(), crashReporterProvider.get(), calendarRouterProvider.get());
  }

  public static SdkCalendarModule_ProvideCalendarStore$sdk_releaseFactory create(SdkCalendarModule module,
      Provider<Context> applicationProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CalendarRouter> calendarRouterProvider) {
    return new SdkCalendarModule_ProvideCalendarStore$sdk_releaseFactory(module, applicationProvider, rxSchedulerFactoryProvider, calendarPreferencesProvider, crashReporterProvider, calendarRouterProvider);
  }

  public static CalendarStore provideCalendarStore$sdk_release(SdkCalendarModule instance,
      Context application, RxSchedulerFactory rxSchedulerFactory,
      CalendarPreferences calendarPreferences, CrashReporter crashReporter,
      CalendarRouter calendarRouter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null store from here.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarStore$sdk_release(application, rxSchedulerFactory, calendarPreferences, crashReporter, calendarRouter));
  }
}
