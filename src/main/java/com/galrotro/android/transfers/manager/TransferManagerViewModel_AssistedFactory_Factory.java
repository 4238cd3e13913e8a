/*
 * Dagger provider for TransferManagerViewModel_AssistedFactory. The static create wraps an
 * analytics Provider, and each get call builds a new assisted factory around that same Provider
 * through newInstance.
 */
package com.galrotro.android.transfers.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferManagerViewModel_AssistedFactory_Factory implements Factory<TransferManagerViewModel_AssistedFactory> {
  private final Provider<TransferManagerViewModel.TransferManagerAnalytics> actionTrackerProvider;

  public TransferManagerViewModel_AssistedFactory_Factory(
      Provider<TransferManagerViewModel.TransferManagerAnalytics> actionTrackerProvider) {
    this.actionTrackerProvider = actionTrackerProvider;
  }

  @Override
  public TransferManagerViewModel_AssistedFactory get() {
    // Passes the Provider itself rather than a resolved tracker, so the tracker is only obtained
    // later, when the assisted factory's create runs.
    return newInstance(actionTrackerProvider);
  }

  public static TransferManagerViewModel_AssistedFactory_Factory create(
      Provider<TransferManagerViewModel.TransferManagerAnalytics> actionTrackerProvider) {
    return new TransferManagerViewModel_AssistedFactory_Factory(actionTrackerProvider);
  }

  public static TransferManagerViewModel_AssistedFactory newInstance(
      Provider<TransferManagerViewModel.TransferManagerAnalytics> actionTracker) {
    return new TransferManagerViewModel_AssistedFactory(actionTracker);
  }
}
