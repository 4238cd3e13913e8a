/*
 * Gives a Dagger graph the AuthLogoutController. On each get() it reads a SdkAuthControllerImpl
 * from its provider and passes it through the module's provide method, which rejects a null result
 * with an exception. Whether this binding and others share one controller instance is decided by
 * the provider's own scoping.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AuthLogoutController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory implements Factory<AuthLogoutController> {
  private final OAuthClientModule module;

  private final Provider<SdkAuthControllerImpl> authControllerProvider;

  public OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory(OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {
    this.module = module;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public AuthLogoutController get() {
    return provideAuthLogoutController$sdk_auth_release(module, authControllerProvider.get());
  }

  public static OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory create(OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {
    return new OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory(module, authControllerProvider);
  }

  /**
   * Accepts Object and casts it, so the argument must be a SdkAuthControllerImpl or the call
   * throws ClassCastException.
   */
  public static AuthLogoutController provideAuthLogoutController$sdk_auth_release(OAuthClientModule instance, Object authController) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthLogoutController$sdk_auth_release((SdkAuthControllerImpl) authController));
  }
}
