/*
 * Implements every CrashReporter method with an empty body, so crashes, exceptions, log lines and
 * report keys are all dropped and nothing is thrown.
 */
package com.galrotro.android.crashing

import com.galrotro.android.contract.CrashReporter

/**
 * Open, so a subclass can override only the calls it cares about and inherit no-ops for the rest.
 */
open class NoopCrashReporter : CrashReporter {
    override fun crash(throwable: Throwable?) {}

    override fun failsafe(throwable: Throwable?) {}

    override fun logException(throwable: Throwable) {}

    override fun logExceptionDeprecated(throwable: Throwable?) {}

    override fun log(msg: String?) {}

    override fun log(priority: Int, tag: String, msg: String?) {}

    override fun setString(key: String, value: String) {}

    override fun setInt(key: String, value: Int) {}

    override fun setDouble(key: String, value: Double) {}

    override fun setFloat(key: String, value: Float) {}

    override fun setLong(key: String, value: Long) {}

    override fun setBool(key: String, value: Boolean) {}

    override fun setUserIdentifier(identifier: Int?) {}

    override fun setAnalyticsSessionId(sessionIdString: String) {}
}
