/*
 * Passes the throwable to outer.onUnknownError, then always returns false, whatever the throwable
 * is.
 */
package com.galrotro.android.rx.modular2.base

internal class UnknownErrorThrowableNoConsumeHandler(val outer: UnknownErrorThrowableAction) : (Throwable) -> Boolean {
  override fun invoke(throwable: Throwable): Boolean {
    outer.onUnknownError(throwable)
    return false
  }
}
