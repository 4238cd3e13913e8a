/*
 * Invoking this object adds a CompletedActionModule, wrapping a handler that reads this action, to
 * the builder's modules; each call adds another module.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.CompletedActionModule

class CompletedAction(private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>, val onCompleted: () -> Unit, val consumeCompleted: Boolean) : () -> Unit {
    override fun invoke() {
        builder.modules.add(CompletedActionModule(CompletedActionHandler(this)))
    }
}
