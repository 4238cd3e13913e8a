/*
 * Supplies the public OAuthClient binding for Dagger by handing an OAuthClientImpl from its
 * Provider to the module's providesOAuthClient$sdk_auth_release method. The OAuthClientPrivate
 * factory takes the same kind of Provider, so both bindings can share one OAuthClientImpl when
 * that Provider is scoped.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory implements Factory<OAuthClient> {
  private final OAuthClientModule module;

  private final Provider<OAuthClientImpl> oAuthClientProvider;

  public OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory(OAuthClientModule module,
      Provider<OAuthClientImpl> oAuthClientProvider) {
    this.module = module;
    this.oAuthClientProvider = oAuthClientProvider;
  }

  @Override
  public OAuthClient get() {
    return providesOAuthClient$sdk_auth_release(module, oAuthClientProvider.get());
  }

  public static OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory create(
      OAuthClientModule module, Provider<OAuthClientImpl> oAuthClientProvider) {
    return new OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory(module, oAuthClientProvider);
  }

  public static OAuthClient providesOAuthClient$sdk_auth_release(OAuthClientModule instance,
      OAuthClientImpl oAuthClient) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null client never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesOAuthClient$sdk_auth_release(oAuthClient));
  }
}
