/*
 * Invoking this object adds an HttpErrorModule, built from the builder's errorBodyDelegate and an
 * HttpErrorHandler, so onHttpError runs on each HttpException the handler receives without marking
 * it consumed.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.HttpErrorModule

class HttpErrorAction(private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>, val onHttpError: () -> Unit) : () -> Unit {
    override fun invoke() {
        builder.modules.add(HttpErrorModule(builder.errorBodyDelegate, HttpErrorHandler(this)))
    }
}
