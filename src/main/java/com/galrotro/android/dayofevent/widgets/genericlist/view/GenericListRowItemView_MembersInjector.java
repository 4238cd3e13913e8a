/*
 * Dagger members injector that fills four fields of GenericListRowItemView from providers: an
 * image loader, a feature switch, tracking and an Rx scheduler factory. injectMembers calls get on
 * each provider once per call and writes the result into the view, so whether views share
 * instances depends on how the providers are scoped. The static inject methods assign one field
 * each and can also be called on their own.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericListRowItemView_MembersInjector implements MembersInjector<GenericListRowItemView> {
  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<DayOfEventFeatureSwitch> dayOfEventFeatureSwitchProvider;

  private final Provider<DayOfEventTracking> dayOfEventTrackingProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public GenericListRowItemView_MembersInjector(
      Provider<PicassoCompat> picassoProvider,
      Provider<DayOfEventFeatureSwitch> dayOfEventFeatureSwitchProvider,
      Provider<DayOfEventTracking> dayOfEventTrackingProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.picassoProvider = picassoProvider;
    this.dayOfEventFeatureSwitchProvider = dayOfEventFeatureSwitchProvider;
    this.dayOfEventTrackingProvider = dayOfEventTrackingProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  public static MembersInjector<GenericListRowItemView> create(
      Provider<PicassoCompat> picassoProvider,
      Provider<DayOfEventFeatureSwitch> dayOfEventFeatureSwitchProvider,
      Provider<DayOfEventTracking> dayOfEventTrackingProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    // The static factory builds an injector that only holds the providers; nothing is fetched
    // until injectMembers runs.
    return new GenericListRowItemView_MembersInjector(picassoProvider, dayOfEventFeatureSwitchProvider, dayOfEventTrackingProvider, rxSchedulerFactoryProvider);
  }

  @Override
  public void injectMembers(GenericListRowItemView instance) {
    // Fields are filled in a fixed order, and if any provider's get throws, the fields after it
    // stay unset.
    injectPicasso(instance, picassoProvider.get());
    injectDayOfEventFeatureSwitch(instance, dayOfEventFeatureSwitchProvider.get());
    injectDayOfEventTracking(instance, dayOfEventTrackingProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  public static void injectPicasso(GenericListRowItemView instance, PicassoCompat picasso) {
    // Writes the field directly, so it must be visible to this class from the same package.
    instance.picasso = picasso;
  }

  public static void injectDayOfEventFeatureSwitch(GenericListRowItemView instance,
      DayOfEventFeatureSwitch dayOfEventFeatureSwitch) {
    instance.dayOfEventFeatureSwitch = dayOfEventFeatureSwitch;
  }

  public static void injectDayOfEventTracking(GenericListRowItemView instance,
      DayOfEventTracking dayOfEventTracking) {
    instance.dayOfEventTracking = dayOfEventTracking;
  }

  public static void injectRxSchedulerFactory(GenericListRowItemView instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
