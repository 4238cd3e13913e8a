package com.galrotro.android.contract

/**
 * Reporting contract for crashes, recoverable failures, breadcrumbs and key/value properties;
 * [NoopCrashReporter] shows an implementation may drop every call.
 */
interface CrashReporter {
    /**
     * Use for cases that are really never expected to happen and which you'd be concerned about in a Release or UAT build.
     */
    fun crash(throwable: Throwable?)

    /**
     * Use for cases where we can recover from "impossible" situations, but where we'd like to know more about them
     */
    fun failsafe(throwable: Throwable?)

    /**
     * Use for cases where you want to report a Throwable which is expected to happen in some instances but which you'd still like
     * to know about for statistics reasons
     */
    fun logException(throwable: Throwable)

    /**
     * Use for cases where you want to report a Throwable which is expected to happen in some instances but which you'd still like to know
     * about for statistics reasons.  This is meant for the sole purpose of supporting legacy use cases and callsites which expect a
     * Throwable? to be accepted. Consider null to be undefined behavior.
     */
    @Deprecated("This is a nullable form of logException for backward compatibility. New uses of this should consider null to be undefined behavior", ReplaceWith("logException(throwable)"))
    fun logExceptionDeprecated(throwable: Throwable?)

    /**
     * Log a message which may be relevant information leading up to an exception
     */
    fun log(msg: String?)

    /**
     * Log a message at the proper log level in the appropriate tag (such as with `Log` and Timber
     */
    fun log(priority: Int, tag: String, msg: String?)

    /**
     * Set a string property that will be attached to crash reports
     */
    fun setString(key: String, value: String)

    /**
     * Set an integer property that will be attached to crash reports
     */
    fun setInt(key: String, value: Int)

    /**
     * Set a double property that will be attached to crash reports
     */
    fun setDouble(key: String, value: Double)

    /**
     * Set a float property that will be attached to crash reports
     */
    fun setFloat(key: String, value: Float)

    /**
     * Set a long property that will be attached to crash reports
     */
    fun setLong(key: String, value: Long)

    /**
     * Set a boolean property that will be attached to crash reports
     */
    fun setBool(key: String, value: Boolean)

    /**
     * Set a unique identifier for this user, across sessions.
     */
    fun setUserIdentifier(identifier: Int?)

    /**
     * Set a correlation id to find data related to analytics
     */
    fun setAnalyticsSessionId(sessionIdString: String)

    /**
     * Reading [crashReporter] before the application assigns it throws
     * UninitializedPropertyAccessException, so libraries must not touch it during static
     * initialization.
     */
    companion object {
        /**
         * A singleton-style global CrashReporter instance used inside of libraries, injected in the application
         *
         * It is easiest to think of this as a kind of internal "public static" field that the Application can populate
         * and other libraries can access
         */
        lateinit var crashReporter: CrashReporter
    }
}
