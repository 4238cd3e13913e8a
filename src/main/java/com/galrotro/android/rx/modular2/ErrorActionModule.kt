package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.ErrorModule

/**
 * Hands every error to the action, which returns whether it consumed it.
 */
class ErrorActionModule(private val action: (Throwable) -> Boolean) : ErrorModule<Any?>() {
  /**
   * A false result leaves the error to the modules after this one.
   */
  override fun onError(e: Throwable): Boolean = action(e)
}
