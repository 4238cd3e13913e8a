/*
 * Dagger Factory that produces TransferSummaryViewModel_AssistedFactory objects from six
 * collaborator providers. The constructor stores the providers, and get passes those same Provider
 * objects, not their values, through newInstance into the assisted factory's constructor. The
 * static create builds this factory from providers, while the static newInstance builds an
 * assisted factory directly. Neither get nor newInstance resolves a dependency, so every lookup
 * waits until the assisted factory's own create runs.
 */
package com.galrotro.android.transfers.summary;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.api.service.TransfersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferSummaryViewModel_AssistedFactory_Factory implements Factory<TransferSummaryViewModel_AssistedFactory> {
  /**
   * These six providers are kept exactly as passed in. get forwards them unchanged, so every
   * assisted factory built from this object shares the same providers.
   */
  private final Provider<PayoutMethodController> payoutMethodControllerProvider;

  private final Provider<TransfersRepository> transfersRepositoryProvider;

  private final Provider<TransfersListener> transfersListenerProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  private final Provider<TransferSummaryViewModel.TransferSummaryAnalytics> actionTrackerProvider;

  private final Provider<Logger> loggerProvider;

  public TransferSummaryViewModel_AssistedFactory_Factory(
      Provider<PayoutMethodController> payoutMethodControllerProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<TransfersListener> transfersListenerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferSummaryViewModel.TransferSummaryAnalytics> actionTrackerProvider,
      Provider<Logger> loggerProvider) {
    this.payoutMethodControllerProvider = payoutMethodControllerProvider;
    this.transfersRepositoryProvider = transfersRepositoryProvider;
    this.transfersListenerProvider = transfersListenerProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.actionTrackerProvider = actionTrackerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Nothing here caches the result, so each get call returns a new assisted factory object.
   */
  @Override
  public TransferSummaryViewModel_AssistedFactory get() {
    return newInstance(payoutMethodControllerProvider, transfersRepositoryProvider, transfersListenerProvider, schedulerFactoryProvider, actionTrackerProvider, loggerProvider);
  }

  public static TransferSummaryViewModel_AssistedFactory_Factory create(
      Provider<PayoutMethodController> payoutMethodControllerProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<TransfersListener> transfersListenerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferSummaryViewModel.TransferSummaryAnalytics> actionTrackerProvider,
      Provider<Logger> loggerProvider) {
    return new TransferSummaryViewModel_AssistedFactory_Factory(payoutMethodControllerProvider, transfersRepositoryProvider, transfersListenerProvider, schedulerFactoryProvider, actionTrackerProvider, loggerProvider);
  }

  /**
   * The parameters are Provider objects rather than resolved values to match the assisted factory
   * constructor, which defers every get call to its own create. Their order must line up with that
   * constructor's parameters.
   */
  public static TransferSummaryViewModel_AssistedFactory newInstance(
      Provider<PayoutMethodController> payoutMethodControllerProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<TransfersListener> transfersListenerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferSummaryViewModel.TransferSummaryAnalytics> actionTrackerProvider,
      Provider<Logger> loggerProvider) {
    return new TransferSummaryViewModel_AssistedFactory(payoutMethodControllerProvider, transfersRepositoryProvider, transfersListenerProvider, schedulerFactoryProvider, actionTrackerProvider, loggerProvider);
  }
}
