/*
 * Builds TransferManagerViewModel instances by combining a caller-supplied State with an analytics
 * tracker taken from an injected Provider, filling the Factory interface that the transfers module
 * binds.
 */
package com.galrotro.android.transfers.manager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TransferManagerViewModel_AssistedFactory implements TransferManagerViewModel.Factory {
  private final Provider<TransferManagerViewModel.TransferManagerAnalytics> actionTracker;

  @Inject
  public TransferManagerViewModel_AssistedFactory(
      Provider<TransferManagerViewModel.TransferManagerAnalytics> actionTracker) {
    this.actionTracker = actionTracker;
  }

  @Override
  public TransferManagerViewModel create(TransferManagerViewModel.State state) {
    // The Provider is queried on every create call, not once in the constructor.
    return new TransferManagerViewModel(state, actionTracker.get());
  }
}
