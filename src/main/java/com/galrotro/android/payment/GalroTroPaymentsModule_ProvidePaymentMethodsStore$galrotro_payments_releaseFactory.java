/*
 * Builds the PaymentMethodsStore from four dependencies: an SdkApi, an SdkAuthController, a client
 * id string and an RxPaymentCardVault, the wrapper type another factory in this package produces
 * from a PaymentCardVault. Each get resolves all four providers, hands the values to the module
 * method and refuses a null store.
 */
package com.galrotro.android.payment;

import com.galrotro.android.payment.vault.PaymentMethodsStore;
import com.galrotro.android.payment.vault.RxPaymentCardVault;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalroTroPaymentsModule_ProvidePaymentMethodsStore$galrotro_payments_releaseFactory implements Factory<PaymentMethodsStore> {
  private final GalroTroPaymentsModule module;

  private final Provider<SdkApi> sdkApiProvider;

  private final Provider<SdkAuthController> sdkAuthControllerProvider;

  /**
   * Held as a provider, so the client id is read on each get call rather than fixed when the
   * factory is built.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<RxPaymentCardVault> rxPaymentCardVaultProvider;

  public GalroTroPaymentsModule_ProvidePaymentMethodsStore$galrotro_payments_releaseFactory(GalroTroPaymentsModule module,
      Provider<SdkApi> sdkApiProvider, Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<String> clientIdProvider, Provider<RxPaymentCardVault> rxPaymentCardVaultProvider) {
    this.module = module;
    this.sdkApiProvider = sdkApiProvider;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
    this.clientIdProvider = clientIdProvider;
    this.rxPaymentCardVaultProvider = rxPaymentCardVaultProvider;
  }

  /**
   * Java evaluates arguments left to right, so the SdkApi is resolved before the auth controller,
   * client id and vault. An exception from one provider stops the later ones from being asked.
   */
  @Override
  public PaymentMethodsStore get() {
    return providePaymentMethodsStore$galrotro_payments_release(module, sdkApiProvider.get(), sdkAuthControllerProvider.get(), clientIdProvider.get(), rxPaymentCardVaultProvider.get());
  }

  public static GalroTroPaymentsModule_ProvidePaymentMethodsStore$galrotro_payments_releaseFactory create(
      GalroTroPaymentsModule module, Provider<SdkApi> sdkApiProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider, Provider<String> clientIdProvider,
      Provider<RxPaymentCardVault> rxPaymentCardVaultProvider) {
    return new GalroTroPaymentsModule_ProvidePaymentMethodsStore$galrotro_payments_releaseFactory(module, sdkApiProvider, sdkAuthControllerProvider, clientIdProvider, rxPaymentCardVaultProvider);
  }

  /**
   * The module receives exactly these four values, and a null store throws NullPointerException
   * here.
   */
  public static PaymentMethodsStore providePaymentMethodsStore$galrotro_payments_release(
      GalroTroPaymentsModule instance, SdkApi sdkApi, SdkAuthController sdkAuthController,
      String clientId, RxPaymentCardVault rxPaymentCardVault) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsStore$galrotro_payments_release(sdkApi, sdkAuthController, clientId, rxPaymentCardVault));
  }
}
