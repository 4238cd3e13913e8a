/*
 * Turns a method, URL, header map and optional JSON body into one blocking OkHttp call, and
 * returns the status code and body text.
 */
package com.galrotro.spreedly.http

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * [HttpClient] on OkHttp, sending JSON bodies.
 */
class OkHttpSpreedlyClient(private val client: OkHttpClient = OkHttpClient()) : HttpClient {

    @Throws(IOException::class)
    override fun execute(method: String, url: String, headers: Map<String, String>, jsonBody: String?): HttpClient.HttpResponse {
        // A null jsonBody sends no body, and OkHttp's Request.Builder rejects that for methods
        // that need one, such as POST and PUT.
        val builder = Request.Builder()
            .url(url)
            .method(method, jsonBody?.toRequestBody("application/json; charset=utf-8".toMediaType()))
        // header() replaces any earlier value set under the same name.
        headers.forEach { (name, value) -> builder.header(name, value) }
        // use closes the response after the body is read; a missing body becomes an empty string.
        client.newCall(builder.build()).execute().use { response ->
            return HttpClient.HttpResponse(response.code, response.body?.string().orEmpty())
        }
    }
}
