/*
 * Invoking this action adds an UnknownErrorModule that shares the builder's errorBodyDelegate. Its
 * handler passes the throwable to onUnknownError and always returns false. Use
 * UnknownErrorThrowableConsumeAction to choose the returned Boolean instead.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.UnknownErrorModule

internal class UnknownErrorThrowableAction(
  val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
  val onUnknownError: (throwable: Throwable) -> Unit
) : () -> Unit {
  override fun invoke() {
    builder.modules.add(UnknownErrorModule(builder.errorBodyDelegate, UnknownErrorThrowableNoConsumeHandler(this)))
  }
}
