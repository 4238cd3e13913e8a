/*
 * Exposes a (Throwable) -> Boolean function as an arity-1 FunctionReferenceImpl named invoke.
 * Calling invoke forwards the throwable to target unchanged and returns its result.
 */
package com.galrotro.android.rx.modular2.base

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class UnknownErrorFunctionRef(
  private val target: (Throwable) -> Boolean
) : FunctionReferenceImpl(
  1,
  target,
  Function1::class.java,
  "invoke",
  "invoke(Ljava/lang/Object;)Ljava/lang/Object;",
  0
), (Throwable) -> Boolean {
  override fun invoke(exception: Throwable): Boolean {
    return target(exception)
  }
}
