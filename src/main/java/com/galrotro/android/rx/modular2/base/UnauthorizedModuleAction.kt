/*
 * Variant of UnauthorizedConsumeAction without a consumeError flag. Invoking it adds an
 * UnauthorizedModule with the builder's errorBodyDelegate and a handler that calls onUnauthorized
 * and always returns false. Each invoke adds another module.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.UnauthorizedModule

internal class UnauthorizedModuleAction(
  val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
  val onUnauthorized: () -> Unit
) : () -> Unit {
  override fun invoke() {
    builder.modules.add(UnauthorizedModule(builder.errorBodyDelegate, UnauthorizedNoConsumeHandler(this)))
  }
}
