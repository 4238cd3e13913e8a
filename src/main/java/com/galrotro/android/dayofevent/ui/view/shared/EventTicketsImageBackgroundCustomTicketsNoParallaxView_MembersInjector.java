/*
 * Sets three fields on an EventTicketsImageBackgroundCustomTicketsNoParallaxView: a crash
 * reporter, a Picasso wrapper and an Rx scheduler factory, each taken from a Dagger Provider.
 * injectMembers calls get() on every provider each time it runs and assigns the results in a fixed
 * order through the public static inject methods. Those static methods write the view's fields
 * directly, and other injectors in this package call them for subclasses.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsNoParallaxView> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector(
      Provider<CrashReporter> crashReporterProvider, Provider<PicassoCompat> picassoProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.picassoProvider = picassoProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  /**
   * Factory that builds the injector from the same three providers.
   */
  public static MembersInjector<EventTicketsImageBackgroundCustomTicketsNoParallaxView> create(
      Provider<CrashReporter> crashReporterProvider, Provider<PicassoCompat> picassoProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector(crashReporterProvider, picassoProvider, rxSchedulerFactoryProvider);
  }

  @Override
  public void injectMembers(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
    // Order is crash reporter, then Picasso, then scheduler factory; a provider that throws leaves
    // the later fields unset.
    injectCrashReporter(instance, crashReporterProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  public static void injectCrashReporter(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance,
      CrashReporter crashReporter) {
    // Direct field write, so the field must be visible from this package.
    instance.crashReporter = crashReporter;
  }

  public static void injectPicasso(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  public static void injectRxSchedulerFactory(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
