/*
 * Turns a failure into API error information. Each method walks the throwable and its cause chain
 * to the first retrofit HttpException and parses that response's error body with the given class.
 * From the parsed errors it reports an invalid access token, routes the failure to an
 * ApiErrorDelegate, or returns the body. Parse exceptions are swallowed, so an unreadable body
 * counts as no errors. Only the first HttpException found is examined.
 */
package com.galrotro.android.gson

import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import retrofit2.HttpException

@Deprecated(
  "Legacy code.",
  replaceWith = ReplaceWith("GalroTroApiFailureMapper",
    "com.galrotro.data.mapper.error.GalroTroApiFailureMapper")
)
public object GalroTroGsonUtils {

  @JvmStatic
  public fun <ErrorBodyT : ApiErrorProvider<out ErrorT>, ErrorT : ApiErrorClass> isUnauthorized(
    throwable: Throwable,
    clazz: Class<out ErrorBodyT>?,
  ): Boolean {
    var exception: Throwable? = throwable
    while (exception != null) {
      if (exception is HttpException) {
        var errors: List<ErrorT>? = null
        try {
          val errorBody = exception.getBodyAs(clazz)
          if (errorBody != null) {
            errors = ApiUtils.filterNulls<ErrorT>(errorBody.errors)
          }
        } catch (ignored: Exception) {
          // do nothing
        }
        return ApiUtils.containsInvalidAccessToken(errors)
      }
      exception = exception.cause
    }
    return false
  }

  @JvmStatic
  public fun <ErrorBodyT : ApiErrorProvider<ErrorT>, ErrorT : ApiErrorClass> delegateException(
    e: Throwable, clazz: Class<out ErrorBodyT>?, delegate: ApiErrorDelegate<ErrorBodyT, ErrorT>,
  ) {
    var exception: Throwable? = e
    while (exception != null) {
      if (exception is HttpException) {
        var errorBody: ErrorBodyT? = null
        var errors: List<ErrorT>? = null
        try {
          errorBody = exception.getBodyAs(clazz)
          if (errorBody != null) {
            errors = ApiUtils.filterNulls(errorBody.errors)
          }
        } catch (ignored: Exception) {
          // do nothing
        }

        // A missing body or empty error list goes to onHttpError with an empty third argument.
        // Invalid-token errors take precedence over other API errors, so each HttpException
        // reaches exactly one delegate method.
        if (errorBody == null || errors.isNullOrEmpty()) {
          delegate.onHttpError(exception, exception.message(), "")
        } else if (ApiUtils.containsInvalidAccessToken(errors)) {
          delegate.onUnauthorized(exception, errors)
        } else {
          delegate.onApiErrors(errorBody, errors)
        }

        return
      }
      exception = exception.cause
    }
    // This is reached only when the chain holds no HttpException, and it receives the original
    // throwable rather than the last cause.
    delegate.onUnknownError(e)
  }

  public fun <ErrorBody : ApiErrorProvider<*>> getErrorBody(e: Throwable, clazz: Class<out ErrorBody>): ErrorBody? {
    var t: Throwable? = e
    while (t != null) {
      if (t is HttpException) {
        var errorBody: ErrorBody? = null
        try {
          errorBody = t.getBodyAs(clazz)
        } catch (ignored: Exception) {
          // do nothing
        }
        return errorBody
      }
      t = t.cause
    }
    return null
  }
}
