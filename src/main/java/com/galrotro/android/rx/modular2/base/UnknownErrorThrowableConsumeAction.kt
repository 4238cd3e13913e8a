/*
 * Invoking this action adds an UnknownErrorModule with the builder's errorBodyDelegate and a
 * handler that hands the throwable to onUnknownError and then returns consumeError. The callback
 * therefore sees the actual error, and the caller chooses the result.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.UnknownErrorModule

internal class UnknownErrorThrowableConsumeAction(
  val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
  val onUnknownError: (throwable: Throwable) -> Unit,
  val consumeError: Boolean
) : () -> Unit {
  override fun invoke() {
    builder.modules.add(UnknownErrorModule(builder.errorBodyDelegate, UnknownErrorThrowableConsumeHandler(this)))
  }
}
