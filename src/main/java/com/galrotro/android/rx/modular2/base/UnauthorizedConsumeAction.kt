/*
 * Invoking this action adds an UnauthorizedModule built from the builder's errorBodyDelegate and a
 * handler that calls onUnauthorized and then returns consumeError. Both values are vals read
 * through this action, so they are fixed when it is constructed.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.UnauthorizedModule

internal class UnauthorizedConsumeAction(
  val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
  val onUnauthorized: () -> Unit,
  val consumeError: Boolean
) : () -> Unit {
  override fun invoke() {
    builder.modules.add(UnauthorizedModule(builder.errorBodyDelegate, UnauthorizedConsumeHandler(this)))
  }
}
