/*
 * Dagger factory that produces a PayoutClient from the SdkPayoutsModule and an RxPayoutMethodStore
 * provider. Each get fetches a store from its provider and passes it to the module's provider
 * method through the static helper.
 */
package com.galrotro.android.sdk.payout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory implements Factory<PayoutClient> {
  private final SdkPayoutsModule module;

  private final Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider;

  public SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory(
      SdkPayoutsModule module, Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider) {
    this.module = module;
    this.rxPayoutMethodStoreProvider = rxPayoutMethodStoreProvider;
  }

  @Override
  public PayoutClient get() {
    return providePayoutClientModule$sdk_payouts_release(module, rxPayoutMethodStoreProvider.get());
  }

  /**
   * create only stores its arguments; no store is requested until get is called.
   */
  public static SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory create(
      SdkPayoutsModule module, Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider) {
    return new SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory(module, rxPayoutMethodStoreProvider);
  }

  public static PayoutClient providePayoutClientModule$sdk_payouts_release(SdkPayoutsModule instance,
      RxPayoutMethodStore store) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null client never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePayoutClientModule$sdk_payouts_release(store));
  }
}
