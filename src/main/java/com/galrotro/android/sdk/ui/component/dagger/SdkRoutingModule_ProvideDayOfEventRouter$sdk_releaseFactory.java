/*
 * Produces a DayOfEventRouter from SdkRoutingModule using two inputs, a Context and an
 * OAuthClient. Each is pulled from its Provider when get() runs and is passed to the module's
 * provider method.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.sdk.auth.OAuthClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory implements Factory<DayOfEventRouter> {
  /**
   * Module whose provideDayOfEventRouter$sdk_release builds the router; unlike the Context and
   * OAuthClient, it is held directly rather than through a Provider.
   */
  private final SdkRoutingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OAuthClient> oAuthClientProvider;

  public SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory(SdkRoutingModule module,
      Provider<Context> contextProvider, Provider<OAuthClient> oAuthClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.oAuthClientProvider = oAuthClientProvider;
  }

  @Override
  public DayOfEventRouter get() {
    // Both providers are queried on each call, in argument order with the Context first, so the
    // router receives whatever those providers return at that moment.
    return provideDayOfEventRouter$sdk_release(module, contextProvider.get(), oAuthClientProvider.get());
  }

  public static SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory create(
      SdkRoutingModule module, Provider<Context> contextProvider,
      Provider<OAuthClient> oAuthClientProvider) {
    return new SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory(module, contextProvider, oAuthClientProvider);
  }

  public static DayOfEventRouter provideDayOfEventRouter$sdk_release(SdkRoutingModule instance,
      Context context, OAuthClient oAuthClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDayOfEventRouter$sdk_release(context, oAuthClient));
  }
}
