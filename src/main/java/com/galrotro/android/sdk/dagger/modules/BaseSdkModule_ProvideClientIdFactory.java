/*
 * Supplies the client id string from a BaseSdkModule, asking the module again on each get() and
 * never caching the value.
 */
package com.galrotro.android.sdk.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSdkModule_ProvideClientIdFactory implements Factory<String> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideClientIdFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideClientId(module);
  }

  public static BaseSdkModule_ProvideClientIdFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideClientIdFactory(module);
  }

  public static String provideClientId(BaseSdkModule instance) {
    // The module's result is returned unchanged, and only null is filtered out, by a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientId());
  }
}
