/*
 * Dagger factory that builds NotificationSchedulingControllerImpl from the notification work
 * repository alone. get resolves the repository from its provider and passes it to newInstance,
 * which calls the constructor.
 */
package com.galrotro.android.localnotifications.logic;

import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSchedulingControllerImpl_Factory implements Factory<NotificationSchedulingControllerImpl> {
  private final Provider<NotificationWorkRepository> notificationWorkRepositoryProvider;

  public NotificationSchedulingControllerImpl_Factory(
      Provider<NotificationWorkRepository> notificationWorkRepositoryProvider) {
    this.notificationWorkRepositoryProvider = notificationWorkRepositoryProvider;
  }

  @Override
  public NotificationSchedulingControllerImpl get() {
    // A new controller is made on each call, and the repository is whatever the provider returns
    // at that moment.
    return newInstance(notificationWorkRepositoryProvider.get());
  }

  public static NotificationSchedulingControllerImpl_Factory create(
      Provider<NotificationWorkRepository> notificationWorkRepositoryProvider) {
    return new NotificationSchedulingControllerImpl_Factory(notificationWorkRepositoryProvider);
  }

  public static NotificationSchedulingControllerImpl newInstance(
      NotificationWorkRepository notificationWorkRepository) {
    return new NotificationSchedulingControllerImpl(notificationWorkRepository);
  }
}
