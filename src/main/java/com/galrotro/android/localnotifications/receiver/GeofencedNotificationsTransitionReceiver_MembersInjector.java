/*
 * Fills the three dependencies of a GeofencedNotificationsTransitionReceiver: the notification
 * work repository, the controller that cancels unfinished notifications by tag, and the logger.
 * The constructor or create keeps one Provider per dependency. injectMembers then calls get() on
 * each provider and passes the result to a matching static method, which assigns it straight to
 * the receiver's field. Those static methods can also be called alone to set a single field, for
 * example to put in a test double.
 */
package com.galrotro.android.localnotifications.receiver;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository;
import com.galrotro.android.localnotifications.core.logic.CancelUnfinishedNotificationsByTagController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofencedNotificationsTransitionReceiver_MembersInjector implements MembersInjector<GeofencedNotificationsTransitionReceiver> {
  private final Provider<NotificationWorkRepository> notificationWorkRepositoryProvider;

  private final Provider<CancelUnfinishedNotificationsByTagController> cancelUnfinishedNotificationsByTagControllerProvider;

  private final Provider<Logger> loggerProvider;

  public GeofencedNotificationsTransitionReceiver_MembersInjector(
      Provider<NotificationWorkRepository> notificationWorkRepositoryProvider,
      Provider<CancelUnfinishedNotificationsByTagController> cancelUnfinishedNotificationsByTagControllerProvider,
      Provider<Logger> loggerProvider) {
    this.notificationWorkRepositoryProvider = notificationWorkRepositoryProvider;
    this.cancelUnfinishedNotificationsByTagControllerProvider = cancelUnfinishedNotificationsByTagControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<GeofencedNotificationsTransitionReceiver> create(
      Provider<NotificationWorkRepository> notificationWorkRepositoryProvider,
      Provider<CancelUnfinishedNotificationsByTagController> cancelUnfinishedNotificationsByTagControllerProvider,
      Provider<Logger> loggerProvider) {
    return new GeofencedNotificationsTransitionReceiver_MembersInjector(notificationWorkRepositoryProvider, cancelUnfinishedNotificationsByTagControllerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(GeofencedNotificationsTransitionReceiver instance) {
    // Values are fetched when injection runs, not when this injector is built, so each receiver
    // gets whatever its provider returns at that moment. Fields are set in this fixed order, so if
    // a get() call throws, the fields after it stay unset.
    injectNotificationWorkRepository(instance, notificationWorkRepositoryProvider.get());
    injectCancelUnfinishedNotificationsByTagController(instance, cancelUnfinishedNotificationsByTagControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectNotificationWorkRepository(
      GeofencedNotificationsTransitionReceiver instance, NotificationWorkRepository notificationWorkRepository) {
    // The assignment needs the receiver's field to be visible from this package. There is no null
    // check, so a null argument is stored as it is.
    instance.notificationWorkRepository = notificationWorkRepository;
  }

  public static void injectCancelUnfinishedNotificationsByTagController(
      GeofencedNotificationsTransitionReceiver instance,
      CancelUnfinishedNotificationsByTagController cancelUnfinishedNotificationsByTagController) {
    instance.cancelUnfinishedNotificationsByTagController = cancelUnfinishedNotificationsByTagController;
  }

  public static void injectLogger(GeofencedNotificationsTransitionReceiver instance, Logger logger) {
    instance.logger = logger;
  }
}
