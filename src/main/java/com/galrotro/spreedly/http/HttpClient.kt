package com.galrotro.spreedly.http

import java.io.IOException

/**
 * Sends one request to the payment vault and returns its status code and body; a failure to
 * reach the vault throws [IOException].
 */
interface HttpClient {

    /**
     * Failure to reach the vault throws; a non-2xx status still returns normally as an
     * HttpResponse.
     */
    @Throws(IOException::class)
    fun execute(method: String, url: String, headers: Map<String, String>, jsonBody: String?): HttpResponse

    /**
     * The body is never null; OkHttpSpreedlyClient passes an empty string when the response has
     * none.
     */
    class HttpResponse(val code: Int, val body: String)
}
