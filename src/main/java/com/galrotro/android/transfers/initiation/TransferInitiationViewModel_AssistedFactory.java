/*
 * Builds a TransferInitiationViewModel from a caller-supplied initial state plus four dependencies
 * held as providers, as TransferInitiationViewModel.Factory requires.
 */
package com.galrotro.android.transfers.initiation;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.api.service.TransfersRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TransferInitiationViewModel_AssistedFactory implements TransferInitiationViewModel.Factory {
  private final Provider<TransfersRepository> transfersRepository;

  private final Provider<TransfersNavigator> transfersNavigator;

  private final Provider<RxSchedulerFactory2> schedulerFactory;

  private final Provider<TransferInitiationViewModel.TransferInitiationAnalytics> actionTracker;

  @Inject
  public TransferInitiationViewModel_AssistedFactory(
      Provider<TransfersRepository> transfersRepository,
      Provider<TransfersNavigator> transfersNavigator,
      Provider<RxSchedulerFactory2> schedulerFactory,
      Provider<TransferInitiationViewModel.TransferInitiationAnalytics> actionTracker) {
    this.transfersRepository = transfersRepository;
    this.transfersNavigator = transfersNavigator;
    this.schedulerFactory = schedulerFactory;
    this.actionTracker = actionTracker;
  }

  /**
   * Each call asks every provider for a value again and passes them with initialState to the
   * constructor, so each view model gets whatever the providers return at that moment.
   */
  @Override
  public TransferInitiationViewModel create(TransferInitiationViewModel.State initialState) {
    return new TransferInitiationViewModel(initialState, transfersRepository.get(), transfersNavigator.get(), schedulerFactory.get(), actionTracker.get());
  }
}
