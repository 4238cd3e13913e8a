/*
 * Invoking this action adds a NextActionModule to the builder. Its handler forwards every item to
 * onNext and always returns false for it. Each call adds another module.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.NextActionModule

internal class NextActionModuleAction(
  val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
  val onNext: (Any?) -> Unit,
) : () -> Unit {
  override fun invoke() {
    builder.modules.add(NextActionModule(NextActionHandler(this)))
  }
}
