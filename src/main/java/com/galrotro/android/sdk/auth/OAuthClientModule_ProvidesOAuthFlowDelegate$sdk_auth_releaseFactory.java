/*
 * Gives a Dagger graph the OAuthFlowDelegate with no dependencies. Each get() calls the module's
 * provide method anew and throws if the result is null. Any sharing of one delegate comes from the
 * component's scoping, not from this factory.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory implements Factory<OAuthFlowDelegate> {
  private final OAuthClientModule module;

  public OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory(OAuthClientModule module) {
    this.module = module;
  }

  @Override
  public OAuthFlowDelegate get() {
    return providesOAuthFlowDelegate$sdk_auth_release(module);
  }

  public static OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory create(OAuthClientModule module) {
    return new OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory(module);
  }

  public static OAuthFlowDelegate providesOAuthFlowDelegate$sdk_auth_release(OAuthClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesOAuthFlowDelegate$sdk_auth_release());
  }
}
