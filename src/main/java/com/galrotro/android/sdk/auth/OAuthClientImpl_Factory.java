/*
 * Builds OAuthClientImpl instances for Dagger from seven Providers: the flow delegate that opens
 * sign-in, the SDK auth controller, the network API, a logger, and the client id, redirect Uri and
 * scope list. create only stores the Providers. get resolves each Provider on every call and
 * passes the results to the static newInstance, which calls the constructor directly.
 */
package com.galrotro.android.sdk.auth;

import android.net.Uri;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class OAuthClientImpl_Factory implements Factory<OAuthClientImpl> {
  private final Provider<OAuthFlowDelegate> authFlowDelegateProvider;

  private final Provider<SdkAuthController> authControllerProvider;

  private final Provider<SdkApi> sdkApiProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The client id, redirect Uri and scope list are plain values that the component must bind; this
   * factory does not check them.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<Uri> redirectUriProvider;

  private final Provider<List<String>> scopesProvider;

  public OAuthClientImpl_Factory(Provider<OAuthFlowDelegate> authFlowDelegateProvider,
      Provider<SdkAuthController> authControllerProvider, Provider<SdkApi> sdkApiProvider,
      Provider<Logger> loggerProvider, Provider<String> clientIdProvider,
      Provider<Uri> redirectUriProvider, Provider<List<String>> scopesProvider) {
    this.authFlowDelegateProvider = authFlowDelegateProvider;
    this.authControllerProvider = authControllerProvider;
    this.sdkApiProvider = sdkApiProvider;
    this.loggerProvider = loggerProvider;
    this.clientIdProvider = clientIdProvider;
    this.redirectUriProvider = redirectUriProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public OAuthClientImpl get() {
    // Every call re-resolves all seven Providers, so unless a scope wraps this factory, each call
    // builds a new client.
    return newInstance(authFlowDelegateProvider.get(), authControllerProvider.get(), sdkApiProvider.get(), loggerProvider.get(), clientIdProvider.get(), redirectUriProvider.get(), scopesProvider.get());
  }

  public static OAuthClientImpl_Factory create(Provider<OAuthFlowDelegate> authFlowDelegateProvider,
      Provider<SdkAuthController> authControllerProvider, Provider<SdkApi> sdkApiProvider,
      Provider<Logger> loggerProvider, Provider<String> clientIdProvider,
      Provider<Uri> redirectUriProvider, Provider<List<String>> scopesProvider) {
    return new OAuthClientImpl_Factory(authFlowDelegateProvider, authControllerProvider, sdkApiProvider, loggerProvider, clientIdProvider, redirectUriProvider, scopesProvider);
  }

  public static OAuthClientImpl newInstance(OAuthFlowDelegate authFlowDelegate,
      SdkAuthController authController, SdkApi sdkApi, Logger logger, String clientId,
      Uri redirectUri, List<String> scopes) {
    // Arguments go to the constructor in its parameter order, unchanged.
    return new OAuthClientImpl(authFlowDelegate, authController, sdkApi, logger, clientId, redirectUri, scopes);
  }
}
