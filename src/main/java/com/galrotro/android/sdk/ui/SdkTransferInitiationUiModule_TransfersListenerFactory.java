package com.galrotro.android.sdk.ui;

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.transfers.TransfersListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fetches the notifier and builds a new listener on each get(). The object module is reached
 * through its INSTANCE.
 */
public final class SdkTransferInitiationUiModule_TransfersListenerFactory implements Factory<TransfersListener> {
  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  public SdkTransferInitiationUiModule_TransfersListenerFactory(Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider) {
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
  }

  @Override
  public TransfersListener get() {
    return transfersListener(dayOfEventUpdateNotifierProvider.get());
  }

  public static SdkTransferInitiationUiModule_TransfersListenerFactory create(Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider) {
    return new SdkTransferInitiationUiModule_TransfersListenerFactory(dayOfEventUpdateNotifierProvider);
  }

  /**
   * Throws a NullPointerException if transfersListener returns null.
   */
  public static TransfersListener transfersListener(DayOfEventUpdateNotifier dayOfEventUpdateNotifier) {
    return Preconditions.checkNotNullFromProvides(SdkTransferInitiationUiModule.INSTANCE.transfersListener(dayOfEventUpdateNotifier));
  }
}
