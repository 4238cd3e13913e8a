/*
 * Sends each error to onErrorAction as a code and message, taking ApiErrors from the body first,
 * then an HttpException found in e, then e's own message.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import retrofit2.HttpException

class AnalyticsErrorActionModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
  errorBodyDelegate: () -> ErrorBody?,
  private val onErrorAction: (errorCode: Int, errorMessage: String?) -> Any
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {
  override fun onError(e: Throwable): Boolean {
    val errors = errorBodyDelegate()?.errors?.filterNotNull() ?: emptyList()
    if (errors.isNotEmpty()) {
      // One callback per non-null ApiError.
      errors.forEach { (code, message) ->
        onErrorAction(code, message)
      }
    } else {
      val httpException = e.find { it is HttpException } as? HttpException
      if (httpException != null) {
        onErrorAction(httpException.code(), httpException.message())
      } else {
        // Code 0 when neither source exists.
        onErrorAction(0, e.message)
      }
    }

    // Always false; the callback result is ignored.
    return false
  }
}
