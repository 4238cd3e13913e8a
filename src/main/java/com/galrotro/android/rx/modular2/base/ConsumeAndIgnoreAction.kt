/*
 * Invoking this object adds an ErrorActionModule to the builder whose ThrowableClassMatcher
 * reports errors assignable to throwableClass, subclasses included, as consumed with no callback.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.ErrorActionModule

class ConsumeAndIgnoreAction(private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>, val throwableClass: Class<*>) : () -> Unit {
    override fun invoke() {
        builder.modules.add(ErrorActionModule(ThrowableClassMatcher(this)))
    }
}
