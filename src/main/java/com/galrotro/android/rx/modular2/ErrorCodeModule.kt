/*
 * Calls onErrorAction for the body's ApiErrors whose errorCode equals the given code, stopping at
 * the first call that returns true. Returns true then, else false, including when there is no body
 * or no match.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ErrorCode

class ErrorCodeModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
  errorBodyDelegate: () -> ErrorBody?,
  private val errorCode: ErrorCode,
  private val onErrorAction: (body: ErrorBody, error: ApiError) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {
  override fun onError(e: Throwable): Boolean {
    return errorBodyDelegate()?.let { body ->
      val apiErrors = body.errors?.filterNotNull().orEmpty()
      apiErrors
        .filter { it.errorCode == errorCode }
        .any { onErrorAction(body, it) }
    } ?: false
  }
}
