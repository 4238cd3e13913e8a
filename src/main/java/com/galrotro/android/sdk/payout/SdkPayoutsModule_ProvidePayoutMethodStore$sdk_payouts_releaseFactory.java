/*
 * Dagger factory that produces an RxPayoutMethodStore by calling the SdkPayoutsModule provider
 * method with an SdkApi, a network status service, both scheduler factories and a
 * PaymentMethodsStore. The constructor and create only keep the module and the five providers. get
 * pulls one value from each provider and forwards them through the static helper, which rejects a
 * null result.
 */
package com.galrotro.android.sdk.payout;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.payment.vault.PaymentMethodsStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory implements Factory<RxPayoutMethodStore> {
  private final SdkPayoutsModule module;

  private final Provider<SdkApi> apiProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  private final Provider<PaymentMethodsStore> paymentMethodsStoreProvider;

  public SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory(
      SdkPayoutsModule module, Provider<SdkApi> apiProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<PaymentMethodsStore> paymentMethodsStoreProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
    this.paymentMethodsStoreProvider = paymentMethodsStoreProvider;
  }

  @Override
  public RxPayoutMethodStore get() {
    // Providers are read left to right, in parameter order, on every get. Whether the results are
    // shared or new objects depends on each provider's binding, and a provider that throws stops
    // the call before the module method runs.
    return providePayoutMethodStore$sdk_payouts_release(module, apiProvider.get(), networkStatusServiceProvider.get(), rxSchedulerFactoryProvider.get(), rxSchedulerFactory2Provider.get(), paymentMethodsStoreProvider.get());
  }

  public static SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory create(
      SdkPayoutsModule module, Provider<SdkApi> apiProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<PaymentMethodsStore> paymentMethodsStoreProvider) {
    return new SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory(module, apiProvider, networkStatusServiceProvider, rxSchedulerFactoryProvider, rxSchedulerFactory2Provider, paymentMethodsStoreProvider);
  }

  /**
   * Static, so callers that already hold the values can reach the module method without providers;
   * the argument order matches the module method's parameters.
   */
  public static RxPayoutMethodStore providePayoutMethodStore$sdk_payouts_release(
      SdkPayoutsModule instance, SdkApi api, NetworkStatusService networkStatusService,
      RxSchedulerFactory rxSchedulerFactory, RxSchedulerFactory2 rxSchedulerFactory2,
      PaymentMethodsStore paymentMethodsStore) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePayoutMethodStore$sdk_payouts_release(api, networkStatusService, rxSchedulerFactory, rxSchedulerFactory2, paymentMethodsStore));
  }
}
