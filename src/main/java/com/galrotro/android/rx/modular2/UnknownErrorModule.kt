package com.galrotro.android.rx.modular2

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import retrofit2.HttpException

/**
 * This implementation will only be executed if there is no error body and no HttpException
 * in the cause chain.
 */
class UnknownErrorModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
  errorBodyDelegate: () -> ErrorBody?,
  private val onUnknownErrorAction: (throwable: Throwable) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {
  override fun onError(e: Throwable): Boolean {
    // Bail out early if there is an error body
    val api = errorBodyDelegate()
    // Any error body, even one with an empty error list, makes this module decline.
    if (api != null) {
      return false
    }

    // Sneak out of this if we were able to find a more specific error
    val httpException = e.find { it is HttpException } as? HttpException
    // Returning false lets an HTTP-specific module handle the error instead.
    if (httpException != null) {
      return false
    } else {
      return onUnknownErrorAction(e)
    }
  }
}
