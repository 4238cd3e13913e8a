/*
 * Invoking this action adds an UnknownErrorModule that uses the builder's errorBodyDelegate. Its
 * handler runs the argument-less onUnknownError and returns consumeError. The throwable is not
 * passed on; the Throwable variants of this action do pass it.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.UnknownErrorModule

internal class UnknownErrorConsumeAction(
  val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
  val onUnknownError: () -> Unit,
  val consumeError: Boolean
) : () -> Unit {
  override fun invoke() {
    builder.modules.add(UnknownErrorModule(builder.errorBodyDelegate, UnknownErrorConsumeHandler(this)))
  }
}
