/*
 * Wraps an (HttpException) -> Boolean function as an arity-1 FunctionReferenceImpl named invoke.
 * Calling invoke simply forwards the exception to target and returns its result.
 */
package com.galrotro.android.rx.modular2.base

import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.HttpException

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class HttpErrorFunctionRef(
  val target: (HttpException) -> Boolean
) : FunctionReferenceImpl(
  1,
  target,
  Function1::class.java,
  "invoke",
  "invoke(Ljava/lang/Object;)Ljava/lang/Object;",
  0
), (HttpException) -> Boolean {
  override fun invoke(exception: HttpException): Boolean {
    return target(exception)
  }
}
