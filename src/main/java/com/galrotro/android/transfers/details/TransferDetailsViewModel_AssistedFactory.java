/*
 * Builds TransferDetailsViewModel instances that combine a caller-supplied State with four
 * dependencies taken from injected Providers. The constructor only stores the providers, and each
 * create call invokes get() on all four, so whether a new or a shared dependency arrives depends
 * on how each Provider is bound.
 */
package com.galrotro.android.transfers.details;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transfers.TransfersListener;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TransferDetailsViewModel_AssistedFactory implements TransferDetailsViewModel.Factory {
  /**
   * Providers are kept unresolved here; get() is called on them only inside create.
   */
  private final Provider<CoreGalroTroApi> galroTroApi;

  private final Provider<TransfersListener> transfersListener;

  private final Provider<RxSchedulerFactory2> schedulerFactory;

  private final Provider<TransferDetailsViewModel.TransferDetailsAnalytics> actionTracker;

  @Inject
  public TransferDetailsViewModel_AssistedFactory(
      Provider<CoreGalroTroApi> galroTroApi,
      Provider<TransfersListener> transfersListener,
      Provider<RxSchedulerFactory2> schedulerFactory,
      Provider<TransferDetailsViewModel.TransferDetailsAnalytics> actionTracker) {
    this.galroTroApi = galroTroApi;
    this.transfersListener = transfersListener;
    this.schedulerFactory = schedulerFactory;
    this.actionTracker = actionTracker;
  }

  @Override
  public TransferDetailsViewModel create(TransferDetailsViewModel.State state) {
    // State comes from the caller, while the other four arguments are fetched from their providers
    // on every call, in the view model's constructor-argument order.
    return new TransferDetailsViewModel(state, galroTroApi.get(), transfersListener.get(), schedulerFactory.get(), actionTracker.get());
  }
}
