/*
 * Supplies TransferDetailsViewModel_AssistedFactory objects to Dagger through the
 * dagger.internal.Factory contract. create wraps four Providers in this factory, get() passes them
 * to newInstance, and newInstance hands them to the assisted factory's constructor without calling
 * get() on any of them. Because the Providers are forwarded rather than their values, dependency
 * lookup is deferred until TransferDetailsViewModel_AssistedFactory.create builds a view model.
 */
package com.galrotro.android.transfers.details;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transfers.TransfersListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferDetailsViewModel_AssistedFactory_Factory implements Factory<TransferDetailsViewModel_AssistedFactory> {
  private final Provider<CoreGalroTroApi> galroTroApiProvider;

  private final Provider<TransfersListener> transfersListenerProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  private final Provider<TransferDetailsViewModel.TransferDetailsAnalytics> actionTrackerProvider;

  public TransferDetailsViewModel_AssistedFactory_Factory(
      Provider<CoreGalroTroApi> galroTroApiProvider,
      Provider<TransfersListener> transfersListenerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferDetailsViewModel.TransferDetailsAnalytics> actionTrackerProvider) {
    this.galroTroApiProvider = galroTroApiProvider;
    this.transfersListenerProvider = transfersListenerProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.actionTrackerProvider = actionTrackerProvider;
  }

  @Override
  public TransferDetailsViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory; no instance is cached in this class.
    return newInstance(galroTroApiProvider, transfersListenerProvider, schedulerFactoryProvider, actionTrackerProvider);
  }

  /**
   * Static entry point that only stores the four providers; none of them is resolved at this
   * point.
   */
  public static TransferDetailsViewModel_AssistedFactory_Factory create(
      Provider<CoreGalroTroApi> galroTroApiProvider,
      Provider<TransfersListener> transfersListenerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferDetailsViewModel.TransferDetailsAnalytics> actionTrackerProvider) {
    return new TransferDetailsViewModel_AssistedFactory_Factory(galroTroApiProvider, transfersListenerProvider, schedulerFactoryProvider, actionTrackerProvider);
  }

  /**
   * Used by get(); its parameter order matches the assisted factory's constructor, so reordering
   * one requires reordering the other.
   */
  public static TransferDetailsViewModel_AssistedFactory newInstance(
      Provider<CoreGalroTroApi> galroTroApiProvider,
      Provider<TransfersListener> transfersListenerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferDetailsViewModel.TransferDetailsAnalytics> actionTrackerProvider) {
    return new TransferDetailsViewModel_AssistedFactory(galroTroApiProvider, transfersListenerProvider, schedulerFactoryProvider, actionTrackerProvider);
  }
}
