/*
 * Runs onHttpError for any HttpException it receives, ignoring it, and returns the action's
 * consumeError flag.
 */
package com.galrotro.android.rx.modular2.base

import retrofit2.HttpException

class ConsumingHttpErrorHandler(private val action: HttpErrorModuleAction) : (HttpException) -> Boolean {
    override fun invoke(exception: HttpException): Boolean {
        action.onHttpError()
        return action.consumeError
    }
}
