/*
 * Supplies the SdkAuthCredentialsStore interface binding for Dagger. get takes a
 * SdkAuthCredentialsStoreImpl from its Provider and passes it through the module's
 * provideSdkAuthCredentialsStore$sdk_auth_release method. Code that asks for the interface, such
 * as SdkAuthControllerImpl, can thus receive the SharedPreferences-backed implementation.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory implements Factory<SdkAuthCredentialsStore> {
  private final OAuthClientModule module;

  /**
   * SdkAuthCredentialsStoreImpl carries no scope annotation of its own, so this Provider may build
   * a new store per get. Every instance opens the same preferences file.
   */
  private final Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider;

  public OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory(
      OAuthClientModule module,
      Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider) {
    this.module = module;
    this.sdkAuthCredentialsStoreProvider = sdkAuthCredentialsStoreProvider;
  }

  @Override
  public SdkAuthCredentialsStore get() {
    return provideSdkAuthCredentialsStore$sdk_auth_release(module, sdkAuthCredentialsStoreProvider.get());
  }

  public static OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory create(
      OAuthClientModule module,
      Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider) {
    return new OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory(module, sdkAuthCredentialsStoreProvider);
  }

  public static SdkAuthCredentialsStore provideSdkAuthCredentialsStore$sdk_auth_release(
      OAuthClientModule instance, Object sdkAuthCredentialsStore) {
    // Casts the Object argument back to the implementation, then throws NullPointerException if
    // the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSdkAuthCredentialsStore$sdk_auth_release((SdkAuthCredentialsStoreImpl) sdkAuthCredentialsStore));
  }
}
