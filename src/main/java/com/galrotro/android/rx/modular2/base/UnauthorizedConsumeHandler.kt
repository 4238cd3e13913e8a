/*
 * Ignores the exception itself: it calls outer.onUnauthorized, then returns outer.consumeError as
 * the result.
 */
package com.galrotro.android.rx.modular2.base

import retrofit2.HttpException

internal class UnauthorizedConsumeHandler(val outer: UnauthorizedConsumeAction) : (HttpException) -> Boolean {
  override fun invoke(e: HttpException): Boolean {
    outer.onUnauthorized()
    return outer.consumeError
  }
}
