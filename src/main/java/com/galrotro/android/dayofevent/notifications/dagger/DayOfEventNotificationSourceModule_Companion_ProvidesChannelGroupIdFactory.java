/*
 * Dagger factory that supplies the channel group id String from the companion of
 * DayOfEventNotificationSourceModule. create returns one shared instance kept in a holder class.
 * Each get goes through providesChannelGroupId, where checkNotNullFromProvides makes a null result
 * fail.
 */
package com.galrotro.android.dayofevent.notifications.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DayOfEventNotificationSourceModule_Companion_ProvidesChannelGroupIdFactory implements Factory<String> {
  @Override
  public String get() {
    return providesChannelGroupId();
  }

  public static DayOfEventNotificationSourceModule_Companion_ProvidesChannelGroupIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesChannelGroupId() {
    return Preconditions.checkNotNullFromProvides(DayOfEventNotificationSourceModule.Companion.providesChannelGroupId());
  }

  private static final class InstanceHolder {
    private static final DayOfEventNotificationSourceModule_Companion_ProvidesChannelGroupIdFactory INSTANCE = new DayOfEventNotificationSourceModule_Companion_ProvidesChannelGroupIdFactory();
  }
}
