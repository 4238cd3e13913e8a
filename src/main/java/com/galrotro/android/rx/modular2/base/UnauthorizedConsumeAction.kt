package com.galrotro.android.rx.modular2.base

import com.galrotro.android.rx.modular2.UnauthorizedModule

/**
 * Same registration as the non-consuming variant, but consumeError controls whether the error is
 * consumed.
 */
internal class UnauthorizedConsumeAction(
  val builder: GalroTroSubscriber2.Builder,
  val onUnauthorized: () -> Unit,
  val consumeError: Boolean
) : () -> Unit {
  override fun invoke() {
    // Appends a module using the builder's errorBodyDelegate on every invocation.
    builder.modules.add(UnauthorizedModule(builder.errorBodyDelegate, UnauthorizedConsumeHandler(this)))
  }
}
