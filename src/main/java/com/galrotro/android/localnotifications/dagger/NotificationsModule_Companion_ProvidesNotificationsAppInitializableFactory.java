/*
 * Dagger factory for the AppInitializable. get resolves the observing controller from its provider
 * and passes it to the static providesNotificationsAppInitializable, which forwards to the module
 * companion. The controller is looked up again on every get, so any sharing comes from the
 * provider's own scope.
 */
package com.galrotro.android.localnotifications.dagger;

import com.galrotro.android.contract.AppInitializable;
import com.galrotro.android.localnotifications.core.logic.NotificationSourcesObservingController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that delegates to the companion provides method of NotificationsModule to build the
 * AppInitializable that starts the notification sources.
 */
public final class NotificationsModule_Companion_ProvidesNotificationsAppInitializableFactory implements Factory<AppInitializable> {
  private final Provider<NotificationSourcesObservingController> notificationSourcesObservingControllerProvider;

  public NotificationsModule_Companion_ProvidesNotificationsAppInitializableFactory(
      Provider<NotificationSourcesObservingController> notificationSourcesObservingControllerProvider) {
    this.notificationSourcesObservingControllerProvider = notificationSourcesObservingControllerProvider;
  }

  @Override
  public AppInitializable get() {
    return providesNotificationsAppInitializable(notificationSourcesObservingControllerProvider.get());
  }

  public static NotificationsModule_Companion_ProvidesNotificationsAppInitializableFactory create(
      Provider<NotificationSourcesObservingController> notificationSourcesObservingControllerProvider) {
    return new NotificationsModule_Companion_ProvidesNotificationsAppInitializableFactory(notificationSourcesObservingControllerProvider);
  }

  public static AppInitializable providesNotificationsAppInitializable(
      NotificationSourcesObservingController notificationSourcesObservingController) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches anything that injects this binding.
    return Preconditions.checkNotNullFromProvides(NotificationsModule.Companion.providesNotificationsAppInitializable(notificationSourcesObservingController));
  }
}
