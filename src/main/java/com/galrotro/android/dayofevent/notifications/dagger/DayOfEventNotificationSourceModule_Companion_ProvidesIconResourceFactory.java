/*
 * Supplies the int from the module companion's providesIconResource to Dagger, boxed into an
 * Integer by get. create hands back one instance kept in a nested class that is initialized on
 * first use.
 */
package com.galrotro.android.dayofevent.notifications.dagger;

import dagger.internal.Factory;

public final class DayOfEventNotificationSourceModule_Companion_ProvidesIconResourceFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    return providesIconResource();
  }

  public static DayOfEventNotificationSourceModule_Companion_ProvidesIconResourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static int providesIconResource() {
    return DayOfEventNotificationSourceModule.Companion.providesIconResource();
  }

  private static final class InstanceHolder {
    private static final DayOfEventNotificationSourceModule_Companion_ProvidesIconResourceFactory INSTANCE = new DayOfEventNotificationSourceModule_Companion_ProvidesIconResourceFactory();
  }
}
