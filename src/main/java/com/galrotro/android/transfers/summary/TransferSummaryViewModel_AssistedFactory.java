/*
 * Builds TransferSummaryViewModel instances from a caller-supplied State plus six injected
 * collaborators. The constructor only stores one Provider per collaborator, and create resolves
 * each of them and passes the results, with the state, to the view-model constructor. Because
 * providers are held rather than values, no collaborator is looked up until create runs.
 */
package com.galrotro.android.transfers.summary;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.api.service.TransfersRepository;

import javax.inject.Inject;

public final class TransferSummaryViewModel_AssistedFactory implements TransferSummaryViewModel.Factory {
  private final javax.inject.Provider<PayoutMethodController> payoutMethodController;

  private final javax.inject.Provider<TransfersRepository> transfersRepository;

  private final javax.inject.Provider<TransfersListener> transfersListener;

  private final javax.inject.Provider<RxSchedulerFactory2> schedulerFactory;

  private final javax.inject.Provider<TransferSummaryViewModel.TransferSummaryAnalytics> actionTracker;

  private final javax.inject.Provider<Logger> logger;

  @Inject
  public TransferSummaryViewModel_AssistedFactory(
      javax.inject.Provider<PayoutMethodController> payoutMethodController,
      javax.inject.Provider<TransfersRepository> transfersRepository,
      javax.inject.Provider<TransfersListener> transfersListener,
      javax.inject.Provider<RxSchedulerFactory2> schedulerFactory,
      javax.inject.Provider<TransferSummaryViewModel.TransferSummaryAnalytics> actionTracker,
      javax.inject.Provider<Logger> logger) {
    this.payoutMethodController = payoutMethodController;
    this.transfersRepository = transfersRepository;
    this.transfersListener = transfersListener;
    this.schedulerFactory = schedulerFactory;
    this.actionTracker = actionTracker;
    this.logger = logger;
  }

  @Override
  public TransferSummaryViewModel create(TransferSummaryViewModel.State state) {
    // Each call invokes get on all six providers, so whether two view models share a collaborator
    // depends on how that provider is bound. The arguments follow the view-model constructor's
    // parameter order, state first.
    return new TransferSummaryViewModel(state, payoutMethodController.get(), transfersRepository.get(), transfersListener.get(), schedulerFactory.get(), actionTracker.get(), logger.get());
  }
}
