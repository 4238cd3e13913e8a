/*
 * Discards the throwable, calls outer.onUnknownError, and returns outer.consumeError.
 */
package com.galrotro.android.rx.modular2.base

internal class UnknownErrorConsumeHandler(val outer: UnknownErrorConsumeAction) : (Throwable) -> Boolean {
  override fun invoke(e: Throwable): Boolean {
    outer.onUnknownError()
    return outer.consumeError
  }
}
