/*
 * Invoking this object adds an ErrorActionModule wrapping an ErrorHandler, which passes each error
 * it receives to onError and returns consumeError as the consumed flag.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.ErrorActionModule

class ErrorAction(private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>, val onError: (Throwable) -> Unit, val consumeError: Boolean) : () -> Unit {
    override fun invoke() {
        builder.modules.add(ErrorActionModule(ErrorHandler(this)))
    }
}
