/*
 * Supplies a TicketSaleRouter by passing a Context to SdkRoutingModule's
 * provideTicketSaleRouter$sdk_release and rejecting a null result. The Context is fetched from its
 * Provider at call time.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory implements Factory<TicketSaleRouter> {
  private final SdkRoutingModule module;

  /**
   * A Provider rather than a Context, so the factory can be built before any Context is requested.
   */
  private final Provider<Context> contextProvider;

  public SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory(SdkRoutingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketSaleRouter get() {
    // The Context is looked up on every get(), and the module builds its router from whatever that
    // lookup returns.
    return provideTicketSaleRouter$sdk_release(module, contextProvider.get());
  }

  public static SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory create(
      SdkRoutingModule module, Provider<Context> contextProvider) {
    return new SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory(module, contextProvider);
  }

  public static TicketSaleRouter provideTicketSaleRouter$sdk_release(SdkRoutingModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTicketSaleRouter$sdk_release(context));
  }
}
