package com.galrotro.android.epoxy

import android.content.Context
import com.galrotro.android.contract.CrashReporter

/**
 * An exception that an Epoxy controller swallowed, with whether it was filtering duplicate ids.
 */
class EpoxySwallowedException(isFilteringDuplicates: Boolean, cause: RuntimeException) :
    RuntimeException("Epoxy swallowed an exception (filtering duplicates: $isFilteringDuplicates)", cause)

/**
 * This only wraps the exception and reports nothing itself; the receiver becomes the cause.
 */
fun RuntimeException.toEpoxyExceptionWithCrashlytics(isFilteringDuplicates: Boolean): RuntimeException =
    EpoxySwallowedException(isFilteringDuplicates, this)

/**
 * Reports the exception to the crash reporter as one that should never happen.
 */
@Suppress("UNUSED_PARAMETER")
fun RuntimeException.fatal(context: Context?) = CrashReporter.crashReporter.crash(this)
