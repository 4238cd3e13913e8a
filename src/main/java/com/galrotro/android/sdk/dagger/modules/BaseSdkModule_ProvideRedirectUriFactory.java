/*
 * Supplies the redirect Uri from a BaseSdkModule to Dagger on each get().
 */
package com.galrotro.android.sdk.dagger.modules;

import android.net.Uri;

import dagger.internal.Factory;

public final class BaseSdkModule_ProvideRedirectUriFactory implements Factory<Uri> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideRedirectUriFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public Uri get() {
    return provideRedirectUri(module);
  }

  public static BaseSdkModule_ProvideRedirectUriFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideRedirectUriFactory(module);
  }

  public static Uri provideRedirectUri(BaseSdkModule instance) {
    // There is no checkNotNullFromProvides call here, unlike the sibling factories, so a null Uri
    // from the module passes straight through to whatever injects it.
    return instance.provideRedirectUri();
  }
}
