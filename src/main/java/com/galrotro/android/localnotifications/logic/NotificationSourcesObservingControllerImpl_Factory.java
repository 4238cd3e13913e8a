/*
 * Dagger factory for NotificationSourcesObservingControllerImpl. It combines the ingest
 * controller, a set of notification sources, a scheduler factory and a crash reporter. The sources
 * arrive as a single Set from one provider, so the controller receives the whole collection at
 * once rather than one source at a time. get resolves all four providers and passes them to
 * newInstance, which calls the constructor.
 */
package com.galrotro.android.localnotifications.logic;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.localnotifications.core.logic.IngestNotificationGroupController;
import com.galrotro.android.localnotifications.core.logic.NotificationSource;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationSourcesObservingControllerImpl_Factory implements Factory<NotificationSourcesObservingControllerImpl> {
  private final Provider<IngestNotificationGroupController> ingestNotificationGroupControllerProvider;

  /**
   * Provider of the complete source set; an empty set is passed on unchanged, and its contents are
   * fixed by the graph when get runs.
   */
  private final Provider<Set<NotificationSource>> notificationSourcesProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public NotificationSourcesObservingControllerImpl_Factory(
      Provider<IngestNotificationGroupController> ingestNotificationGroupControllerProvider,
      Provider<Set<NotificationSource>> notificationSourcesProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.ingestNotificationGroupControllerProvider = ingestNotificationGroupControllerProvider;
    this.notificationSourcesProvider = notificationSourcesProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public NotificationSourcesObservingControllerImpl get() {
    // Providers are queried in constructor order, and every call yields a new controller.
    return newInstance(ingestNotificationGroupControllerProvider.get(), notificationSourcesProvider.get(), rxSchedulerFactoryProvider.get(), crashReporterProvider.get());
  }

  public static NotificationSourcesObservingControllerImpl_Factory create(
      Provider<IngestNotificationGroupController> ingestNotificationGroupControllerProvider,
      Provider<Set<NotificationSource>> notificationSourcesProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new NotificationSourcesObservingControllerImpl_Factory(ingestNotificationGroupControllerProvider, notificationSourcesProvider, rxSchedulerFactoryProvider, crashReporterProvider);
  }

  public static NotificationSourcesObservingControllerImpl newInstance(
      IngestNotificationGroupController ingestNotificationGroupController,
      Set<NotificationSource> notificationSources, RxSchedulerFactory2 rxSchedulerFactory,
      CrashReporter crashReporter) {
    // Callers that already hold the ingest controller, the sources, the scheduler factory and the
    // crash reporter can build the controller here without a factory.
    return new NotificationSourcesObservingControllerImpl(ingestNotificationGroupController, notificationSources, rxSchedulerFactory, crashReporter);
  }
}
