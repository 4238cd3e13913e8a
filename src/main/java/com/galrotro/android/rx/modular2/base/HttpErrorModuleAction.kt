package com.galrotro.android.rx.modular2.base

import com.galrotro.android.rx.modular2.HttpErrorModule

/**
 * When invoked, registers an HTTP error module on the builder; consumeError is kept for its
 * handler.
 */
internal class HttpErrorModuleAction(
  val builder: GalroTroSubscriber2.Builder,
  val onHttpError: () -> Unit,
  val consumeError: Boolean,
) : () -> Unit {
  override fun invoke() {
    // Each call appends one more module, so invoking twice registers the handler twice.
    builder.modules.add(HttpErrorModule(builder.errorBodyDelegate, HttpErrorConsumeHandler(this)))
  }
}
