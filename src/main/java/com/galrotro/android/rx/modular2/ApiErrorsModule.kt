/*
 * Passes the error body and its non-null ApiErrors, empty when errors is null, to onApiErrors and
 * returns its result; with no body it returns false.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

class ApiErrorsModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
  errorBodyDelegate: () -> ErrorBody?,
  private val onApiErrors: (body: ErrorBody, errors: List<ApiError>) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {
  override fun onError(e: Throwable): Boolean {
    return errorBodyDelegate()?.let { body ->
      onApiErrors(body, body.errors.orEmpty().filterNotNull())
    } ?: false
  }
}
