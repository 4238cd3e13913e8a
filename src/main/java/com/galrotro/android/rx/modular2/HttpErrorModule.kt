package com.galrotro.android.rx.modular2

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import retrofit2.HttpException

/**
 * This class will intercept HttpExceptions where the error body carries no ApiErrors.
 */
class HttpErrorModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
  errorBodyDelegate: () -> ErrorBody?,
  private val onHttpErrorAction: (httpException: HttpException) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {
  override fun onError(e: Throwable): Boolean {
    val errorBody = errorBodyDelegate()

    // Bail out early if the error body already carries ApiErrors
    if (errorBody?.errors?.isNotEmpty() == true) {
      return false
    }

    // Searches the cause chain, so a wrapped HttpException is handled too.
    val httpException = e.find { it is HttpException } as? HttpException

    return if (httpException != null) {
      onHttpErrorAction(httpException)
    } else {
      false
    }
  }
}
