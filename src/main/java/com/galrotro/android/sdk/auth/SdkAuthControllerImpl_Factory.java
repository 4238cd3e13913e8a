/*
 * Builds SdkAuthControllerImpl for Dagger from a Provider of the credentials store. get resolves
 * the store and calls the constructor, which reads the saved credentials at once. The class is
 * @Singleton, so a component of that scope keeps the first result.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkAuthControllerImpl_Factory implements Factory<SdkAuthControllerImpl> {
  private final Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider;

  public SdkAuthControllerImpl_Factory(
      Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider) {
    this.authCredentialsStoreProvider = authCredentialsStoreProvider;
  }

  @Override
  public SdkAuthControllerImpl get() {
    return newInstance(authCredentialsStoreProvider.get());
  }

  public static SdkAuthControllerImpl_Factory create(
      Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider) {
    return new SdkAuthControllerImpl_Factory(authCredentialsStoreProvider);
  }

  public static SdkAuthControllerImpl newInstance(
      Object authCredentialsStore) {
    return new SdkAuthControllerImpl((SdkAuthCredentialsStore) authCredentialsStore);
  }
}
