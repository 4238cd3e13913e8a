/*
 * Dagger Factory that turns a TransfersModule and a provider of RxPayoutMethodStore into a
 * PayoutMethodController. get() pulls a store from the provider and passes it to the module's
 * providePayoutMethodController, with a null check on the result. create only wraps the two
 * inputs. The static method serves callers that already hold a store.
 */
package com.galrotro.android.transfers.inject;

import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds the PayoutMethodController from the payout method store.
 */
public final class TransfersModule_ProvidePayoutMethodControllerFactory implements Factory<PayoutMethodController> {
  private final TransfersModule module;

  private final Provider<RxPayoutMethodStore> payoutMethodStoreProvider;

  public TransfersModule_ProvidePayoutMethodControllerFactory(TransfersModule module,
      Provider<RxPayoutMethodStore> payoutMethodStoreProvider) {
    this.module = module;
    this.payoutMethodStoreProvider = payoutMethodStoreProvider;
  }

  /**
   * Nothing is cached here: each get() asks the provider again and calls the module again.
   */
  @Override
  public PayoutMethodController get() {
    return providePayoutMethodController(module, payoutMethodStoreProvider.get());
  }

  public static TransfersModule_ProvidePayoutMethodControllerFactory create(TransfersModule module,
      Provider<RxPayoutMethodStore> payoutMethodStoreProvider) {
    return new TransfersModule_ProvidePayoutMethodControllerFactory(module, payoutMethodStoreProvider);
  }

  public static PayoutMethodController providePayoutMethodController(TransfersModule instance,
      RxPayoutMethodStore payoutMethodStore) {
    // If the module returns null, Dagger's checkNotNullFromProvides throws a NullPointerException
    // in place of handing out null.
    return Preconditions.checkNotNullFromProvides(instance.providePayoutMethodController(payoutMethodStore));
  }
}
