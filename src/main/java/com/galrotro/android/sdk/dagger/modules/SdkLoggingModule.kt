/*
 * Dagger module that gives the graph the Logger passed in when the module is constructed, and a
 * CrashReporter built here.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.crashing.NoopCrashReporter

import dagger.Module
import dagger.Provides

@Module
class SdkLoggingModule(
  private val logger: Logger
) {
  @Provides
  fun provideAndroidLogger(): Logger {
    return logger
  }

  @Provides
  fun provideCrashReporter(): CrashReporter {
    // Unscoped, so each injection of CrashReporter gets a fresh NoopCrashReporter.
    return NoopCrashReporter()
  }
}
