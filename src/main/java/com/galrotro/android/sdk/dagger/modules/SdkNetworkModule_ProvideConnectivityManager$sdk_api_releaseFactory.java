/*
 * Turns a Context from its provider into a ConnectivityManager by way of SdkNetworkModule,
 * rejecting a null result.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory implements Factory<ConnectivityManager> {
  private final SdkNetworkModule module;

  /**
   * The Context is fetched only inside get(), so building this factory does not need the Context
   * to be ready yet.
   */
  private final Provider<Context> contextProvider;

  public SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory(
      SdkNetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager$sdk_api_release(module, contextProvider.get());
  }

  public static SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory create(
      SdkNetworkModule module, Provider<Context> contextProvider) {
    return new SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager$sdk_api_release(
      SdkNetworkModule instance, Context context) {
    // A null ConnectivityManager from the module ends in a NullPointerException here rather than
    // at some later use.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager$sdk_api_release(context));
  }
}
