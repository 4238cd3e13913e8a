/*
 * Supplies the CrashReporter with the module as its only input. get() calls the static
 * provideCrashReporter, which asks the module each time and throws on a null result.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.contract.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkLoggingModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
  private final SdkLoggingModule module;

  public SdkLoggingModule_ProvideCrashReporterFactory(SdkLoggingModule module) {
    this.module = module;
  }

  @Override
  public CrashReporter get() {
    return provideCrashReporter(module);
  }

  public static SdkLoggingModule_ProvideCrashReporterFactory create(SdkLoggingModule module) {
    return new SdkLoggingModule_ProvideCrashReporterFactory(module);
  }

  public static CrashReporter provideCrashReporter(SdkLoggingModule instance) {
    // The module is called on every request, so a single shared reporter can only come from
    // scoping.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter());
  }
}
