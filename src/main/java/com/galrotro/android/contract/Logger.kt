package com.galrotro.android.contract

/**
 * Logging sink of the SDK and the app; levels are android.util.Log's priorities.
 */
interface Logger {

    fun isLoggable(logLevel: Int): Boolean

    fun v(tag: String, message: String?)

    fun d(tag: String, message: String?)

    fun i(tag: String, message: String?)

    fun w(tag: String, message: String?)

    fun e(tag: String, message: String?)

    fun e(tag: String, message: String?, t: Throwable?)
}
