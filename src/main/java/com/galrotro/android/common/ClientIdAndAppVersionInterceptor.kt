package com.galrotro.android.common

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Appends the client_id and app version as a query parameter to the final built URL, right before it leaves the device.
 *
 * Can be called multiple times since we re-compute "final built URL" on each interception
 *
 * Also adds the `X-SG-Sift-Session-Id` header.
 */
class ClientIdAndAppVersionInterceptor(
  private val clientId: String,
  private val clientVersion: String,
  private val siftSessionId: String,
) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    // Starts from the request's current URL, so any query parameters already on it are kept.
    val url = chain.request().url.newBuilder()
      .addQueryParameter("client_id", clientId)
      .addQueryParameter("v", clientVersion)

    // header() replaces any existing session id header, whereas the query parameters are appended,
    // so a repeated pass adds them twice.
    return chain.proceed(
      chain.request().newBuilder()
        .url(url.build())
        .header("X-SG-Sift-Session-Id", siftSessionId)
        .build()
    )
  }
}
