/*
 * Calls onUnauthorized with the HttpException that find locates in e, but only when
 * ApiUtils.containsInvalidAccessToken accepts the body's non-null ApiErrors; otherwise returns
 * false.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import retrofit2.HttpException

/**
 * Handles HttpExceptions whose ApiErrors contain an invalid access token.
 */
class UnauthorizedModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
  errorBodyDelegate: () -> ErrorBody?,
  private var onUnauthorized: (httpException: HttpException) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

  override fun onError(e: Throwable): Boolean {
    // Null when the body or its errors are null.
    val errors = errorBodyDelegate()?.errors?.filterNotNull()

    return when (val httpException = e.find { it is HttpException } as? HttpException) {
      // No HttpException means false before the errors are checked.
      null -> false
      else -> {
        if (ApiUtils.containsInvalidAccessToken(errors)) {
          onUnauthorized(httpException)
        } else {
          false
        }
      }
    }
  }
}
