/*
 * Gives a Dagger graph the SdkAuthController interface. get() pulls a SdkAuthControllerImpl from
 * the provider each time, and the static method passes it through the module's provide method,
 * throwing if the module returns null. Only the module and the provider are stored, so nothing is
 * read from the provider until get() runs.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory implements Factory<SdkAuthController> {
  private final OAuthClientModule module;

  private final Provider<SdkAuthControllerImpl> sdkAuthControllerProvider;

  public OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory(OAuthClientModule module, Provider<SdkAuthControllerImpl> sdkAuthControllerProvider) {
    this.module = module;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
  }

  @Override
  public SdkAuthController get() {
    return provideSdkAuthController$sdk_auth_release(module, sdkAuthControllerProvider.get());
  }

  public static OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory create(OAuthClientModule module, Provider<SdkAuthControllerImpl> sdkAuthControllerProvider) {
    return new OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory(module, sdkAuthControllerProvider);
  }

  /**
   * The parameter is an Object with a cast, so any argument that is not a SdkAuthControllerImpl
   * throws ClassCastException here.
   */
  public static SdkAuthController provideSdkAuthController$sdk_auth_release(OAuthClientModule instance, Object sdkAuthController) {
    return Preconditions.checkNotNullFromProvides(instance.provideSdkAuthController$sdk_auth_release((SdkAuthControllerImpl) sdkAuthController));
  }
}
