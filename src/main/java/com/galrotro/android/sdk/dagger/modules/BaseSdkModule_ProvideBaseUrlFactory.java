/*
 * Gives Dagger the base HttpUrl from a BaseSdkModule, with get() forwarding the stored module to
 * the static provideBaseUrl.
 */
package com.galrotro.android.sdk.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class BaseSdkModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideBaseUrlFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrl(module);
  }

  public static BaseSdkModule_ProvideBaseUrlFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideBaseUrlFactory(module);
  }

  public static HttpUrl provideBaseUrl(BaseSdkModule instance) {
    // A null URL from the module is rejected here with a NullPointerException instead of being
    // handed on to injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
