/*
 * Calls outer.onUnknownError, dropping the throwable, then always returns false.
 */
package com.galrotro.android.rx.modular2.base

internal class UnknownErrorNoConsumeHandler(val outer: UnknownErrorModuleAction) : (Throwable) -> Boolean {
  override fun invoke(e: Throwable): Boolean {
    outer.onUnknownError()
    return false
  }
}
