/*
 * Supplies the AccessTokenProvider binding for Dagger by passing the SdkAuthControllerImpl from
 * its Provider to the module's provideAccessTokenProvider$sdk_auth_release method. The module
 * instance is fixed at construction, and the controller Provider is asked again on each get.
 * SdkAuthControllerImpl is annotated @Singleton, so in a component with that scope every get sees
 * the same controller.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AccessTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory implements Factory<AccessTokenProvider> {
  private final OAuthClientModule module;

  private final Provider<SdkAuthControllerImpl> authControllerProvider;

  public OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory(
      OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {
    this.module = module;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public AccessTokenProvider get() {
    return provideAccessTokenProvider$sdk_auth_release(module, authControllerProvider.get());
  }

  public static OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory create(
      OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {
    return new OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory(module, authControllerProvider);
  }

  public static AccessTokenProvider provideAccessTokenProvider$sdk_auth_release(
      OAuthClientModule instance, Object authController) {
    // The argument is typed Object and cast back, so a value of another type fails with
    // ClassCastException. checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessTokenProvider$sdk_auth_release((SdkAuthControllerImpl) authController));
  }
}
