/*
 * Parses an HttpException's error body with the standard Gson, giving null on any failure.
 */
package com.galrotro.android.gson

import retrofit2.HttpException

public fun <T> HttpException.getBodyAs(type: Class<T>?): T? {
  return runCatching {
    GalroTroGson.standardGson
      .fromJson(response()?.errorBody()?.string(), type)
  }.getOrNull()
}
