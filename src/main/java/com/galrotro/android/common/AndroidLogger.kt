/*
 * Writes messages to Android logcat in pieces of at most LOG_CHUNK_SIZE characters. Every level
 * method and the throwable variant pass through logChunks, which calls logChunk once per piece.
 * The open methods let a subclass replace the final write.
 */
package com.galrotro.android.common

import android.util.Log

import com.galrotro.android.contract.Logger
import com.galrotro.android.environment.SGEnvironment

import kotlin.ranges.coerceAtMost

open class AndroidLogger(
  private val isDebug: Boolean = SGEnvironment.isDevBuild(),
) : Logger {

  companion object {
    private const val LOG_CHUNK_SIZE = 4000
  }

  /**
   * Ignores logLevel: every level counts as loggable exactly when isDebug is true, and logChunks
   * does not check this itself.
   */
  override fun isLoggable(logLevel: Int) = isDebug

  override fun v(tag: String, message: String?) {
    logChunks(Log.VERBOSE, tag, message)
  }

  override fun w(tag: String, message: String?) {
    logChunks(Log.WARN, tag, message)
  }

  override fun d(tag: String, message: String?) {
    logChunks(Log.DEBUG, tag, message)
  }

  override fun i(tag: String, message: String?) {
    logChunks(Log.INFO, tag, message)
  }

  override fun e(tag: String, message: String?) {
    logChunks(Log.ERROR, tag, message)
  }

  override fun e(tag: String, message: String?, t: Throwable?) {
    logException(tag, message, t)
  }

  /**
   * Logcat truncates long entries, so the message is logged in chunks of [LOG_CHUNK_SIZE] characters.
   */
  open fun logChunks(
    priority: Int,
    tag: String,
    message: String?,
  ) {
    // A null message becomes the text "null", and an empty one skips the loop, so nothing is
    // written. A 9000-character message logs the ranges 0–4000, 4000–8000 and 8000–9000.
    val fullMessage = message.toString()
    val length = fullMessage.length
    var start = 0
    while (start < length) {
      val end = length.coerceAtMost(start + LOG_CHUNK_SIZE)
      logChunk(priority, tag, fullMessage.substring(start, end))
      start += LOG_CHUNK_SIZE
    }
  }

  open fun logException(tag: String, message: String?, t: Throwable?) {
    logChunks(Log.ERROR, tag, message)
    Log.e(tag, " ^-------[ Error ]", t)
  }

  open fun logChunk(priority: Int, tag: String, message: String) {
    android.util.Log.println(priority, tag, message)
  }
}
