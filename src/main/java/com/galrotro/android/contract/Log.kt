/*
 * Logging sink that takes single message strings, with four log levels from NONE to FULL.
 */
package com.galrotro.android.contract

interface Log {
    enum class LogLevel {
        NONE, BASIC, HEADERS, FULL
    }

    fun log(message: String)
}
