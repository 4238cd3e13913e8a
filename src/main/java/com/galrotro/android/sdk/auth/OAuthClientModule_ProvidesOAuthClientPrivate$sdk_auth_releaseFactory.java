/*
 * Supplies the OAuthClientPrivate binding for Dagger, exposing an OAuthClientImpl through the
 * module's providesOAuthClientPrivate$sdk_auth_release method. It mirrors the OAuthClient factory.
 * Whether both views share one client depends on how the OAuthClientImpl Provider given to each is
 * scoped.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory implements Factory<OAuthClientPrivate> {
  private final OAuthClientModule module;

  private final Provider<OAuthClientImpl> oAuthClientProvider;

  public OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory(
      OAuthClientModule module, Provider<OAuthClientImpl> oAuthClientProvider) {
    this.module = module;
    this.oAuthClientProvider = oAuthClientProvider;
  }

  @Override
  public OAuthClientPrivate get() {
    // The Provider is read on every get. If it is the unscoped OAuthClientImpl_Factory, each get
    // builds a new client.
    return providesOAuthClientPrivate$sdk_auth_release(module, oAuthClientProvider.get());
  }

  public static OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory create(
      OAuthClientModule module, Provider<OAuthClientImpl> oAuthClientProvider) {
    return new OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory(module, oAuthClientProvider);
  }

  public static OAuthClientPrivate providesOAuthClientPrivate$sdk_auth_release(
      OAuthClientModule instance, OAuthClientImpl oAuthClient) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesOAuthClientPrivate$sdk_auth_release(oAuthClient));
  }
}
