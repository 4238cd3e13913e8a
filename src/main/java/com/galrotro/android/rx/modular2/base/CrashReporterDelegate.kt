/*
 * Function object that returns CrashReporter.crashReporter, reading it afresh on every call.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.android.contract.CrashReporter

internal object CrashReporterDelegate : () -> CrashReporter {
  override fun invoke(): CrashReporter = CrashReporter.crashReporter
}
