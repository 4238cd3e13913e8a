package com.galrotro.android.contract

/**
 * The app's logging sink. [isLoggable] takes an android.util.Log level such as Log.DEBUG.
 */
interface Logger {
    /**
     * Lets callers skip building a message whose level would not be logged.
     */
    fun isLoggable(logLevel: Int): Boolean

    fun v(tag: String, message: String?)

    fun d(tag: String, message: String?)

    fun i(tag: String, message: String?)

    fun w(tag: String, message: String?)

    fun e(tag: String, message: String?)

    fun e(tag: String, message: String?, t: Throwable?)
}
