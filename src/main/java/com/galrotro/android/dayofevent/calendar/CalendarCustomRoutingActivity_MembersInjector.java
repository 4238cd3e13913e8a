/*
 * Dagger member injection for CalendarCustomRoutingActivity. The three providers are stored at
 * construction. injectMembers then takes one value from each and writes it straight into the
 * activity's rxSchedulerFactory, authController and router fields. The static setters are public,
 * so one field can be set without going through any provider.
 */
package com.galrotro.android.dayofevent.calendar;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarCustomRoutingActivity_MembersInjector implements MembersInjector<CalendarCustomRoutingActivity> {
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<CalendarRouter> routerProvider;

  /**
   * Providers are stored as given, with no null check, so a null provider only fails when
   * injectMembers calls get on it.
   */
  public CalendarCustomRoutingActivity_MembersInjector(
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider, Provider<CalendarRouter> routerProvider) {
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.authControllerProvider = authControllerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CalendarCustomRoutingActivity> create(
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider, Provider<CalendarRouter> routerProvider) {
    return new CalendarCustomRoutingActivity_MembersInjector(rxSchedulerFactoryProvider, authControllerProvider, routerProvider);
  }

  @Override
  public void injectMembers(CalendarCustomRoutingActivity instance) {
    // Fields are filled in the order scheduler factory, auth controller, router. Each get runs
    // once per call, so a second injectMembers fetches new values and overwrites all three fields.
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Each setter assigns the field directly, so the activity's fields must be visible from this
   * package rather than private.
   */
  public static void injectRxSchedulerFactory(CalendarCustomRoutingActivity instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectAuthController(CalendarCustomRoutingActivity instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectRouter(CalendarCustomRoutingActivity instance,
      CalendarRouter router) {
    instance.router = router;
  }
}
