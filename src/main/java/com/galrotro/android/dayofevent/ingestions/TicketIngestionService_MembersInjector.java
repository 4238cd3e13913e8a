/*
 * Writes the four dependency fields of TicketIngestionService from providers. injectMembers calls
 * get() on each provider once per call, in the order scheduler, controller, logger and notifier.
 * Each value is assigned through a static method that can also set a single field on its own. The
 * fields are assigned directly, so they must stay visible to this package.
 */
package com.galrotro.android.dayofevent.ingestions;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketIngestionService_MembersInjector implements MembersInjector<TicketIngestionService> {
  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<DoETicketIngestionController> ingestionControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DoETicketIngestionNotifier> notifierProvider;

  public TicketIngestionService_MembersInjector(Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<DoETicketIngestionController> ingestionControllerProvider,
      Provider<Logger> loggerProvider, Provider<DoETicketIngestionNotifier> notifierProvider) {
    this.rxSchedProvider = rxSchedProvider;
    this.ingestionControllerProvider = ingestionControllerProvider;
    this.loggerProvider = loggerProvider;
    this.notifierProvider = notifierProvider;
  }

  /**
   * Does the same as the constructor and returns the instance as the MembersInjector interface.
   */
  public static MembersInjector<TicketIngestionService> create(
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<DoETicketIngestionController> ingestionControllerProvider,
      Provider<Logger> loggerProvider, Provider<DoETicketIngestionNotifier> notifierProvider) {
    return new TicketIngestionService_MembersInjector(rxSchedProvider, ingestionControllerProvider, loggerProvider, notifierProvider);
  }

  /**
   * A provider may return a new or a shared instance on each get(), depending on how it was bound.
   */
  @Override
  public void injectMembers(TicketIngestionService instance) {
    injectRxSched(instance, rxSchedProvider.get());
    injectIngestionController(instance, ingestionControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectNotifier(instance, notifierProvider.get());
  }

  public static void injectRxSched(TicketIngestionService instance, RxSchedulerFactory rxSched) {
    instance.rxSched = rxSched;
  }

  public static void injectIngestionController(TicketIngestionService instance,
      DoETicketIngestionController ingestionController) {
    instance.ingestionController = ingestionController;
  }

  public static void injectLogger(TicketIngestionService instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectNotifier(TicketIngestionService instance,
      DoETicketIngestionNotifier notifier) {
    instance.notifier = notifier;
  }
}
