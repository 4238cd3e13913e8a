/*
 * Passes the throwable to outer.onUnknownError, then returns outer.consumeError, which is read
 * from the action on each call.
 */
package com.galrotro.android.rx.modular2.base

internal class UnknownErrorThrowableConsumeHandler(val outer: UnknownErrorThrowableConsumeAction) : (Throwable) -> Boolean {
  override fun invoke(throwable: Throwable): Boolean {
    outer.onUnknownError(throwable)
    return outer.consumeError
  }
}
