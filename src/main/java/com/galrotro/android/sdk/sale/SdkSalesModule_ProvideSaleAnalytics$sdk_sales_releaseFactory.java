/*
 * Supplies SaleAnalytics by calling the module's no-argument provide method on every get, with no
 * caching in this class; a null return is rejected by checkNotNullFromProvides before it is
 * injected.
 */
package com.galrotro.android.sdk.sale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory implements Factory<SaleAnalytics> {
  private final SdkSalesModule module;

  public SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory(SdkSalesModule module) {
    this.module = module;
  }

  @Override
  public SaleAnalytics get() {
    return provideSaleAnalytics$sdk_sales_release(module);
  }

  public static SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory create(
      SdkSalesModule module) {
    return new SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory(module);
  }

  public static SaleAnalytics provideSaleAnalytics$sdk_sales_release(SdkSalesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaleAnalytics$sdk_sales_release());
  }
}
