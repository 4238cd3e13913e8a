package com.galrotro.android.rx.modular2

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.modular2.base.ErrorModule

/**
 * Logs every error under the tag and never consumes it, so the modules after it still see it.
 */
class LoggingModule(private val tag: String, private val logger: Logger) : ErrorModule<Any?>() {
  override fun onError(e: Throwable): Boolean {
    // Falls back to the class name when the message is null, e.g. for a bare NullPointerException.
    logger.e(tag, e.message ?: e.javaClass.simpleName, e)
    return false
  }
}
