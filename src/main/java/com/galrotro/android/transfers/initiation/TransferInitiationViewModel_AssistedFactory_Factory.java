/*
 * Dagger factory for TransferInitiationViewModel_AssistedFactory that keeps the four providers it
 * is built with and hands them on unchanged. The static create method builds this factory, get()
 * makes an assisted factory through newInstance, and newInstance passes the providers themselves
 * rather than their values. No dependency is therefore fetched until the assisted factory's create
 * runs.
 */
package com.galrotro.android.transfers.initiation;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.api.service.TransfersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferInitiationViewModel_AssistedFactory_Factory implements Factory<TransferInitiationViewModel_AssistedFactory> {
  private final Provider<TransfersRepository> transfersRepositoryProvider;

  private final Provider<TransfersNavigator> transfersNavigatorProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  private final Provider<TransferInitiationViewModel.TransferInitiationAnalytics> actionTrackerProvider;

  public TransferInitiationViewModel_AssistedFactory_Factory(
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<TransfersNavigator> transfersNavigatorProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferInitiationViewModel.TransferInitiationAnalytics> actionTrackerProvider) {
    this.transfersRepositoryProvider = transfersRepositoryProvider;
    this.transfersNavigatorProvider = transfersNavigatorProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.actionTrackerProvider = actionTrackerProvider;
  }

  /**
   * Each call returns a new assisted factory; this class keeps no instance of it between calls.
   */
  @Override
  public TransferInitiationViewModel_AssistedFactory get() {
    return newInstance(transfersRepositoryProvider, transfersNavigatorProvider, schedulerFactoryProvider, actionTrackerProvider);
  }

  /**
   * Builds this factory from the four providers without calling any of them.
   */
  public static TransferInitiationViewModel_AssistedFactory_Factory create(
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<TransfersNavigator> transfersNavigatorProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferInitiationViewModel.TransferInitiationAnalytics> actionTrackerProvider) {
    return new TransferInitiationViewModel_AssistedFactory_Factory(transfersRepositoryProvider, transfersNavigatorProvider, schedulerFactoryProvider, actionTrackerProvider);
  }

  /**
   * Wraps the same provider objects in a new assisted factory; their values are read later, one
   * set for each view model created.
   */
  public static TransferInitiationViewModel_AssistedFactory newInstance(
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<TransfersNavigator> transfersNavigatorProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferInitiationViewModel.TransferInitiationAnalytics> actionTrackerProvider) {
    return new TransferInitiationViewModel_AssistedFactory(transfersRepositoryProvider, transfersNavigatorProvider, schedulerFactoryProvider, actionTrackerProvider);
  }
}
