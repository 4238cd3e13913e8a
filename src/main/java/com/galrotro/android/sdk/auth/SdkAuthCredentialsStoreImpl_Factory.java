/*
 * Constructs the credentials store from the Context its provider gives on each get(). It goes
 * through newInstance, which calls the constructor directly rather than a module method.
 */
package com.galrotro.android.sdk.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a fresh SdkAuthCredentialsStoreImpl per get(); singleton behaviour
 * comes from the component's scoping.
 */
public final class SdkAuthCredentialsStoreImpl_Factory implements Factory<SdkAuthCredentialsStoreImpl> {
  private final Provider<Context> applicationContextProvider;

  public SdkAuthCredentialsStoreImpl_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SdkAuthCredentialsStoreImpl get() {
    return newInstance(applicationContextProvider.get());
  }

  public static SdkAuthCredentialsStoreImpl_Factory create(Provider<Context> applicationContextProvider) {
    return new SdkAuthCredentialsStoreImpl_Factory(applicationContextProvider);
  }

  /**
   * Can be used on its own with a Context the caller already holds, bypassing the provider.
   */
  public static SdkAuthCredentialsStoreImpl newInstance(Context applicationContext) {
    return new SdkAuthCredentialsStoreImpl(applicationContext);
  }
}
