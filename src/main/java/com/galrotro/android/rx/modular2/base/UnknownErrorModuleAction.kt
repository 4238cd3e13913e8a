/*
 * Invoking this action adds an UnknownErrorModule with the builder's errorBodyDelegate and a
 * handler that calls onUnknownError without the throwable and always returns false. Each invoke
 * registers one more module.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.UnknownErrorModule

internal class UnknownErrorModuleAction(
  val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
  val onUnknownError: () -> Unit
) : () -> Unit {
  override fun invoke() {
    builder.modules.add(UnknownErrorModule(builder.errorBodyDelegate, UnknownErrorNoConsumeHandler(this)))
  }
}
