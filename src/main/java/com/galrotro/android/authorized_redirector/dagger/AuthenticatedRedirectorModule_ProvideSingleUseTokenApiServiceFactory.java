/*
 * Lets Dagger obtain the Retrofit single-use-token service: get takes an SdkApi from
 * sdkApiProvider and the module builds the service from its Retrofit instance.
 */
package com.galrotro.android.authorized_redirector.dagger;

import com.galrotro.android.authorized_redirector.controller.SingleUseTokenApiService;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRedirectorModule_ProvideSingleUseTokenApiServiceFactory implements Factory<SingleUseTokenApiService> {
  /**
   * The module whose provide method every get calls.
   */
  private final AuthenticatedRedirectorModule module;

  private final Provider<SdkApi> sdkApiProvider;

  public AuthenticatedRedirectorModule_ProvideSingleUseTokenApiServiceFactory(
      AuthenticatedRedirectorModule module, Provider<SdkApi> sdkApiProvider) {
    this.module = module;
    this.sdkApiProvider = sdkApiProvider;
  }

  @Override
  public SingleUseTokenApiService get() {
    // A fresh SdkApi lookup and a new service on each call; nothing is cached in this factory.
    return provideSingleUseTokenApiService(module, sdkApiProvider.get());
  }

  public static AuthenticatedRedirectorModule_ProvideSingleUseTokenApiServiceFactory create(
      AuthenticatedRedirectorModule module, Provider<SdkApi> sdkApiProvider) {
    return new AuthenticatedRedirectorModule_ProvideSingleUseTokenApiServiceFactory(module, sdkApiProvider);
  }

  public static SingleUseTokenApiService provideSingleUseTokenApiService(
      AuthenticatedRedirectorModule instance, SdkApi sdkApi) {
    // A null from the module throws here instead of reaching injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideSingleUseTokenApiService(sdkApi));
  }
}
