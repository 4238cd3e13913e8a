/*
 * Supplies the Logger using the module alone. Each get() calls the module's provideAndroidLogger
 * again, and a null return throws instead of reaching the graph.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkLoggingModule_ProvideAndroidLoggerFactory implements Factory<Logger> {
  private final SdkLoggingModule module;

  public SdkLoggingModule_ProvideAndroidLoggerFactory(SdkLoggingModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    // Whether consumers share one Logger depends on the component's scoping, not on this factory.
    return provideAndroidLogger(module);
  }

  public static SdkLoggingModule_ProvideAndroidLoggerFactory create(SdkLoggingModule module) {
    return new SdkLoggingModule_ProvideAndroidLoggerFactory(module);
  }

  public static Logger provideAndroidLogger(SdkLoggingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidLogger());
  }
}
