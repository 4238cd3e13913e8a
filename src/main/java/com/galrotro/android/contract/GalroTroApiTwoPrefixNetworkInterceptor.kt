package com.galrotro.android.contract

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor will rewrite URLs with the GalroTro V2 API prefix and yielding a new request with that
 * new URL.
 *
 * Requests to api.galrotro.com whose path does not already start with "2" get that segment prepended.
 */
class GalroTroApiTwoPrefixNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url

        // Capture the existing path segments prefixed with the v2 segment
        val originalSegmentCount = requestUrl.pathSegments.size
        // Stays null when no rewrite is needed, which sends the request on unchanged below.
        var segments: MutableList<String>? = null
        // Only an exact first segment of "2" counts as prefixed, so a path starting with "2x" or
        // "v2" is still rewritten.
        if (isNotGalrotroUrl(requestUrl) || isV2Prefixed(requestUrl)) {
            // Do nothing
        } else {
            segments = requestUrl.pathSegments.toMutableList()

            // Add the prefix
            segments.add(0, V2_API_TAG)
        }

        if (segments != null) {
            val requestBuilder = requestUrl.newBuilder()

            // Remove all existing path segments
            for (index in 0 until originalSegmentCount) {
                // Always index 0 because each removal shifts the remaining segments left; OkHttp
                // keeps one empty segment after the last removal, so the appended segments follow
                // it.
                requestBuilder.removePathSegment(0)
            }

            // Append the new path segments
            for (segment in segments) {
                requestBuilder.addPathSegment(segment)
            }
            val newRequestUrl = requestBuilder.build()
            // Only the URL changes; method, headers and body carry over from the original request.
            return chain.proceed(
                chain.request()
                    .newBuilder()
                    .url(newRequestUrl)
                    .build()
            )
        }
        return chain.proceed(request)
    }

    companion object {
        private const val V2_API_TAG = "2"

        private fun isV2Prefixed(requestUrl: HttpUrl): Boolean {
            return V2_API_TAG == requestUrl.pathSegments.firstOrNull()
        }

        private fun isNotGalrotroUrl(requestUrl: HttpUrl): Boolean {
            // Exact host match, so subdomains or other hosts are never rewritten.
            return "api.galrotro.com" != requestUrl.host
        }
    }
}
