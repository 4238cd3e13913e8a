/*
 * Supplies SaleClient to injection, with the module's result null-checked before it is returned.
 */
package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SaleClient. The CoreGalroTroApi is fetched from its Provider on every get()
 * and handed to the module, which decides the concrete client.
 */
public final class SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory implements Factory<SaleClient> {
  private final SdkSalesModule module;

  /**
   * Not touched until get, so the API handle is resolved per request rather than when the factory
   * is built.
   */
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory(SdkSalesModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public SaleClient get() {
    return provideSaleClient$sdk_sales_release(module, coreGalroTroApiProvider.get());
  }

  /**
   * Only stores the module and provider; nothing is resolved until get.
   */
  public static SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory create(
      SdkSalesModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory(module, coreGalroTroApiProvider);
  }

  /**
   * Accepts a CoreGalroTroApi directly for wiring without providers; a null from the module raises
   * an exception through checkNotNullFromProvides instead of being returned.
   */
  public static SaleClient provideSaleClient$sdk_sales_release(SdkSalesModule instance,
      CoreGalroTroApi coreGalroTroApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaleClient$sdk_sales_release(coreGalroTroApi));
  }
}
