/*
 * Dagger factory for IngestNotificationGroupControllerImpl, which combines three notification
 * controllers with a scheduler factory. The three controllers are filtering already scheduled
 * notifications, cleaning up unused group artifacts and scheduling. All four dependencies are
 * typed by interface, so the implementation resolved is whichever one the graph binds to each
 * type. get pulls each provider once and hands the values to newInstance, which calls the
 * constructor.
 */
package com.galrotro.android.localnotifications.logic;

import com.galrotro.android.localnotifications.core.logic.CleanupUnusedGroupArtifacts;
import com.galrotro.android.localnotifications.core.logic.FilterAlreadyScheduledNotificationsController;
import com.galrotro.android.localnotifications.core.logic.NotificationSchedulingController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IngestNotificationGroupControllerImpl_Factory implements Factory<IngestNotificationGroupControllerImpl> {
  /**
   * Typed by interface rather than by implementation, so changing the bound implementation needs
   * no change to this factory.
   */
  private final Provider<FilterAlreadyScheduledNotificationsController> filterAlreadyScheduledNotificationsControllerProvider;

  private final Provider<CleanupUnusedGroupArtifacts> cleanupUnusedGroupArtifactsProvider;

  private final Provider<NotificationSchedulingController> notificationSchedulingControllerProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public IngestNotificationGroupControllerImpl_Factory(
      Provider<FilterAlreadyScheduledNotificationsController> filterAlreadyScheduledNotificationsControllerProvider,
      Provider<CleanupUnusedGroupArtifacts> cleanupUnusedGroupArtifactsProvider,
      Provider<NotificationSchedulingController> notificationSchedulingControllerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.filterAlreadyScheduledNotificationsControllerProvider = filterAlreadyScheduledNotificationsControllerProvider;
    this.cleanupUnusedGroupArtifactsProvider = cleanupUnusedGroupArtifactsProvider;
    this.notificationSchedulingControllerProvider = notificationSchedulingControllerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public IngestNotificationGroupControllerImpl get() {
    // The four providers are queried left to right, in constructor order. Each get builds a new
    // controller, but each dependency is new or shared according to its own binding.
    return newInstance(filterAlreadyScheduledNotificationsControllerProvider.get(), cleanupUnusedGroupArtifactsProvider.get(), notificationSchedulingControllerProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static IngestNotificationGroupControllerImpl_Factory create(
      Provider<FilterAlreadyScheduledNotificationsController> filterAlreadyScheduledNotificationsControllerProvider,
      Provider<CleanupUnusedGroupArtifacts> cleanupUnusedGroupArtifactsProvider,
      Provider<NotificationSchedulingController> notificationSchedulingControllerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    // Only wraps the providers; nothing is resolved until get is called on the returned factory.
    return new IngestNotificationGroupControllerImpl_Factory(filterAlreadyScheduledNotificationsControllerProvider, cleanupUnusedGroupArtifactsProvider, notificationSchedulingControllerProvider, rxSchedulerFactoryProvider);
  }

  public static IngestNotificationGroupControllerImpl newInstance(
      FilterAlreadyScheduledNotificationsController filterAlreadyScheduledNotificationsController,
      CleanupUnusedGroupArtifacts cleanupUnusedGroupArtifacts,
      NotificationSchedulingController notificationSchedulingController,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // Parameter order must match the constructor; all four types differ, so a mismatch is caught
    // at compile time.
    return new IngestNotificationGroupControllerImpl(filterAlreadyScheduledNotificationsController, cleanupUnusedGroupArtifacts, notificationSchedulingController, rxSchedulerFactory);
  }
}
