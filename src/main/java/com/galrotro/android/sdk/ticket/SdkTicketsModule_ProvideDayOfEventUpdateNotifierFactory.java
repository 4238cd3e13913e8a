package com.galrotro.android.sdk.ticket;

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory implements Factory<DayOfEventUpdateNotifier> {
  @Override
  public DayOfEventUpdateNotifier get() {
    return provideDayOfEventUpdateNotifier();
  }

  public static SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory create() {
    // The holder class creates the single instance on the first create(), not when this class
    // loads.
    return InstanceHolder.INSTANCE;
  }

  public static DayOfEventUpdateNotifier provideDayOfEventUpdateNotifier() {
    // Each call asks the module again; whether the notifier is shared is decided there.
    return Preconditions.checkNotNullFromProvides(SdkTicketsModule.INSTANCE.provideDayOfEventUpdateNotifier());
  }

  private static final class InstanceHolder {
    private static final SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory INSTANCE = new SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory();
  }
}
