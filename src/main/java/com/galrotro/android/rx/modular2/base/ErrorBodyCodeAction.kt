/*
 * Registers a body-aware callback for one ErrorCode that does not consume the error: invoking it
 * adds an ErrorCodeModule built from the builder's errorBodyDelegate, the code and an
 * ErrorBodyCodeHandler, which always returns false.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.android.rx.modular2.ErrorCodeModule
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ErrorCode

class ErrorBodyCodeAction(private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>, private val errorCode: ErrorCode, val errorAction: (ApiErrorProvider<out ApiError>, ApiError) -> Unit) : () -> Unit {
    override fun invoke() {
        builder.modules.add(ErrorCodeModule(builder.errorBodyDelegate, errorCode, ErrorBodyCodeHandler(this)))
    }
}
