package com.galrotro.android.sdk.ui;

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.transfers.TransfersNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The navigator is fetched from its provider on every get() and captured by the returned object.
 */
public final class SdkTransferInitiationUiModule_TransfersNavigatorFactory implements Factory<TransfersNavigator> {
  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  public SdkTransferInitiationUiModule_TransfersNavigatorFactory(Provider<DayOfEventNavigator> dayOfEventNavigatorProvider) {
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
  }

  @Override
  public TransfersNavigator get() {
    return transfersNavigator(dayOfEventNavigatorProvider.get());
  }

  public static SdkTransferInitiationUiModule_TransfersNavigatorFactory create(Provider<DayOfEventNavigator> dayOfEventNavigatorProvider) {
    return new SdkTransferInitiationUiModule_TransfersNavigatorFactory(dayOfEventNavigatorProvider);
  }

  /**
   * Null from the module throws a NullPointerException here.
   */
  public static TransfersNavigator transfersNavigator(DayOfEventNavigator dayOfEventNavigator) {
    return Preconditions.checkNotNullFromProvides(SdkTransferInitiationUiModule.INSTANCE.transfersNavigator(dayOfEventNavigator));
  }
}
