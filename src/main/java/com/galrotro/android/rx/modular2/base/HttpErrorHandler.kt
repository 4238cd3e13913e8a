/*
 * Runs onHttpError, ignoring the exception, and always returns false, so nothing is consumed.
 */
package com.galrotro.android.rx.modular2.base

import retrofit2.HttpException

class HttpErrorHandler(private val action: HttpErrorAction) : (HttpException) -> Boolean {
    override fun invoke(exception: HttpException): Boolean {
        action.onHttpError()
        return false
    }
}
