/*
 * Builds SaleClientImpl for Dagger: get pulls a CoreGalroTroApi from the provider on each call and
 * constructs a new client, so any scoping comes from the provider or component, not here.
 * newInstance builds one without a provider.
 */
package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleClientImpl_Factory implements Factory<SaleClientImpl> {
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public SaleClientImpl_Factory(Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public SaleClientImpl get() {
    return newInstance(coreGalroTroApiProvider.get());
  }

  public static SaleClientImpl_Factory create(Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new SaleClientImpl_Factory(coreGalroTroApiProvider);
  }

  public static SaleClientImpl newInstance(CoreGalroTroApi coreGalroTroApi) {
    return new SaleClientImpl(coreGalroTroApi);
  }
}
