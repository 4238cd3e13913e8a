/*
 * Supplies MarketplaceNotifier from SdkSalesModule on each get, with no caching here. The module's
 * result goes through checkNotNullFromProvides, so a null fails at injection; this notifier is the
 * one MarketplaceControllerImpl uses to publish sale notifications.
 */
package com.galrotro.android.sdk.sale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory implements Factory<MarketplaceNotifier> {
  private final SdkSalesModule module;

  public SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory(SdkSalesModule module) {
    this.module = module;
  }

  @Override
  public MarketplaceNotifier get() {
    return provideMarketplaceNotifier$sdk_sales_release(module);
  }

  public static SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory create(
      SdkSalesModule module) {
    return new SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory(module);
  }

  public static MarketplaceNotifier provideMarketplaceNotifier$sdk_sales_release(
      SdkSalesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceNotifier$sdk_sales_release());
  }
}
