/*
 * Sets four fields on an EventTicketsImageBackgroundCustomTicketsParallaxView from Dagger
 * providers. The crash reporter, Picasso and scheduler fields are written through the no-parallax
 * view's injector, which accepts this instance as the parallax view is a subtype of that view. The
 * sensor TranslationUpdater is set last through this class's own static method. Every
 * injectMembers call fetches fresh values from each provider.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sensor.TranslationUpdater;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsParallaxView> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<TranslationUpdater> sensorTranslationUpdaterProvider;

  /**
   * Stores the providers only; nothing is fetched at construction.
   */
  public EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector(
      Provider<CrashReporter> crashReporterProvider, Provider<PicassoCompat> picassoProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<TranslationUpdater> sensorTranslationUpdaterProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.picassoProvider = picassoProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.sensorTranslationUpdaterProvider = sensorTranslationUpdaterProvider;
  }

  public static MembersInjector<EventTicketsImageBackgroundCustomTicketsParallaxView> create(
      Provider<CrashReporter> crashReporterProvider, Provider<PicassoCompat> picassoProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<TranslationUpdater> sensorTranslationUpdaterProvider) {
    return new EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector(crashReporterProvider, picassoProvider, rxSchedulerFactoryProvider, sensorTranslationUpdaterProvider);
  }

  @Override
  public void injectMembers(
      EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
    // Reuses the parent view's static injectors for the three fields the two views share, so those
    // fields are written exactly as the parent's injector writes them.
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectPicasso(instance, picassoProvider.get());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    // The translation updater is assigned after the shared fields.
    injectSensorTranslationUpdater(instance, sensorTranslationUpdaterProvider.get());
  }

  public static void injectSensorTranslationUpdater(
      EventTicketsImageBackgroundCustomTicketsParallaxView instance,
      TranslationUpdater sensorTranslationUpdater) {
    // Direct write to the view's field, which must be visible from this package.
    instance.sensorTranslationUpdater = sensorTranslationUpdater;
  }
}
