/*
 * Invoking this object adds an ErrorCodeModule for errorCode, using the builder's
 * errorBodyDelegate and an ErrorCodeHandler, so a no-argument callback runs on that code while the
 * error stays unconsumed.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.ErrorCodeModule
import com.galrotro.domain.common.model.error.ErrorCode

class ErrorCodeAction(private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>, private val errorCode: ErrorCode, val errorAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        builder.modules.add(ErrorCodeModule(builder.errorBodyDelegate, errorCode, ErrorCodeHandler(this)))
    }
}
