/*
 * Gives Dagger the SDK version string from a BaseSdkModule, re-reading it from the module on every
 * get().
 */
package com.galrotro.android.sdk.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSdkModule_ProvideSdkVersionFactory implements Factory<String> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideSdkVersionFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSdkVersion(module);
  }

  public static BaseSdkModule_ProvideSdkVersionFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideSdkVersionFactory(module);
  }

  public static String provideSdkVersion(BaseSdkModule instance) {
    // A null version string ends in a NullPointerException here, while any other value, empty
    // included, passes unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSdkVersion());
  }
}
