/*
 * Gives a Dagger graph the AuthController. Each get() takes a SdkAuthControllerImpl from its
 * provider and hands it, with the module, to the static provide method. That method passes it to
 * the module's provide method and throws if the module returns null. The factory itself holds only
 * the module and the provider.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AuthController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory implements Factory<AuthController> {
  private final OAuthClientModule module;

  private final Provider<SdkAuthControllerImpl> authControllerProvider;

  public OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory(OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {
    this.module = module;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public AuthController get() {
    return provideAuthController$sdk_auth_release(module, authControllerProvider.get());
  }

  public static OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory create(OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {
    return new OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory(module, authControllerProvider);
  }

  /**
   * The parameter is typed Object and cast back, so passing anything other than a
   * SdkAuthControllerImpl fails with ClassCastException.
   */
  public static AuthController provideAuthController$sdk_auth_release(OAuthClientModule instance, Object authController) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthController$sdk_auth_release((SdkAuthControllerImpl) authController));
  }
}
