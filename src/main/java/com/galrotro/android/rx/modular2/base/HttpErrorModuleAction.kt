/*
 * Invoking this action adds an HttpErrorModule to the builder. The module uses the builder's
 * errorBodyDelegate and a ConsumingHttpErrorHandler built from this action, so the handler can
 * reach onHttpError and consumeError. Each call adds one more module.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.HttpErrorModule

class HttpErrorModuleAction(
  val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
  val onHttpError: () -> Unit,
  val consumeError: Boolean,
) : () -> Unit {
  override fun invoke() {
    builder.modules.add(HttpErrorModule(builder.errorBodyDelegate, ConsumingHttpErrorHandler(this)))
  }
}
