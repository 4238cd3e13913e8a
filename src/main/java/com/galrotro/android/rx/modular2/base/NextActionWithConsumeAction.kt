/*
 * Works like NextActionModuleAction, except that the registered handler returns consumeNext after
 * calling onNext. This lets the caller choose the Boolean that each item yields. Each invoke adds
 * one more module.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.NextActionModule

internal class NextActionWithConsumeAction(
  val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
  val onNext: (Any?) -> Unit,
  val consumeNext: Boolean,
) : () -> Unit {
  override fun invoke() {
    builder.modules.add(NextActionModule(NextActionWithConsumeHandler(this)))
  }
}
