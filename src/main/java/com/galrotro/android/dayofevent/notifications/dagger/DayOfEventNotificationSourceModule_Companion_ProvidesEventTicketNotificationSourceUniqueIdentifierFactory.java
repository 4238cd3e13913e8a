/*
 * Supplies a String to Dagger by calling the module companion's provider method. The result is
 * passed through Preconditions.checkNotNullFromProvides, so a null from the module fails at
 * provision time instead of reaching a consumer.
 */
package com.galrotro.android.dayofevent.notifications.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DayOfEventNotificationSourceModule_Companion_ProvidesEventTicketNotificationSourceUniqueIdentifierFactory implements Factory<String> {
  @Override
  public String get() {
    return providesEventTicketNotificationSourceUniqueIdentifier();
  }

  public static DayOfEventNotificationSourceModule_Companion_ProvidesEventTicketNotificationSourceUniqueIdentifierFactory create(
      ) {
    // Always returns the one shared instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String providesEventTicketNotificationSourceUniqueIdentifier() {
    return Preconditions.checkNotNullFromProvides(DayOfEventNotificationSourceModule.Companion.providesEventTicketNotificationSourceUniqueIdentifier());
  }

  /**
   * The nested holder class is initialized only when create first reads INSTANCE, so the single
   * instance is built lazily without any locking.
   */
  private static final class InstanceHolder {
    private static final DayOfEventNotificationSourceModule_Companion_ProvidesEventTicketNotificationSourceUniqueIdentifierFactory INSTANCE = new DayOfEventNotificationSourceModule_Companion_ProvidesEventTicketNotificationSourceUniqueIdentifierFactory();
  }
}
