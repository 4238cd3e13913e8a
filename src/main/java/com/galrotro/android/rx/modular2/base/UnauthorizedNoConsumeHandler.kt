/*
 * Calls outer.onUnauthorized without passing the exception, then always returns false.
 */
package com.galrotro.android.rx.modular2.base

import retrofit2.HttpException

internal class UnauthorizedNoConsumeHandler(val outer: UnauthorizedModuleAction) : (HttpException) -> Boolean {
  override fun invoke(e: HttpException): Boolean {
    outer.onUnauthorized()
    return false
  }
}
