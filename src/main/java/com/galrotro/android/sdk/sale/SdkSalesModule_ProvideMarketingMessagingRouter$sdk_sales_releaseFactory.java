/*
 * Supplies the MarketingMessageRouter by delegating to SdkSalesModule on each get. The static
 * provide method wraps the module's result in checkNotNullFromProvides, so a null from the module
 * fails with an exception at injection instead of reaching consumers such as
 * MarketplaceControllerImpl.
 */
package com.galrotro.android.sdk.sale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory implements Factory<MarketingMessageRouter> {
  private final SdkSalesModule module;

  public SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory(
      SdkSalesModule module) {
    this.module = module;
  }

  @Override
  public MarketingMessageRouter get() {
    return provideMarketingMessagingRouter$sdk_sales_release(module);
  }

  public static SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory create(
      SdkSalesModule module) {
    return new SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory(module);
  }

  public static MarketingMessageRouter provideMarketingMessagingRouter$sdk_sales_release(
      SdkSalesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketingMessagingRouter$sdk_sales_release());
  }
}
