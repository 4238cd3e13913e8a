/*
 * Wraps a no-argument action as an arity-0 FunctionReferenceImpl named invoke. Calling invoke runs
 * target directly and adds no other behavior.
 */
package com.galrotro.android.rx.modular2.base

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class OnStartFunctionRef(
  private val target: () -> Unit
) : FunctionReferenceImpl(
  0,
  target,
  Function0::class.java,
  "invoke",
  "invoke()Ljava/lang/Object;",
  0
), () -> Unit {
  override fun invoke() {
    return target.invoke()
  }
}
