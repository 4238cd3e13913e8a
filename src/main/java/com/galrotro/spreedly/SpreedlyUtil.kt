package com.galrotro.spreedly

import com.galrotro.android.contract.Logger
import com.galrotro.spreedly.http.HttpClient
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import com.galrotro.spreedly.model.SpreedlyVaultError
import com.galrotro.spreedly.model.internal.SpreedlyErrorHash
import com.galrotro.api.gson.ProtectedString
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonParseException
import java.io.IOException

/**
 * Sends the [Spreedly] requests as JSON and reads the answers. The vault host of every URL is
 * replaced by the setting [BASE_URL_PROPERTY] when it is set, so a run can talk to a vault on
 * this machine. With an API secret the key and secret travel as Basic authorization; without one
 * the environment key is added as the environment_key query parameter.
 */
internal class SpreedlyUtil(
    private val environmentKey: String,
    private val apiSecret: String?,
    private val client: HttpClient,
    private val base64Converter: Base64Converter,
    private val logger: Logger
) {
    /**
     * ProtectedString is written as its plain value, so the vault receives the actual string
     * rather than an object.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(ProtectedString::class.java, JsonSerializer<ProtectedString> { value, _, _ -> JsonPrimitive(value.value) })
        .create()

    @Throws(IOException::class)
    fun <T> post(url: String, body: Any, responseClass: Class<T>): T = send("POST", url, body, responseClass)

    @Throws(IOException::class)
    fun <T> put(url: String, body: Any, responseClass: Class<T>): T = send("PUT", url, body, responseClass)

    private fun <T> send(method: String, url: String, body: Any, responseClass: Class<T>): T {
        // Asks for JSON, which read() parses.
        val headers = mutableMapOf("Accept" to "application/json")
        // The host swap comes before environment_key is appended, so the query parameter is kept.
        var target = resolve(url)
        if (apiSecret != null) {
            // Example: key "k" and secret "s" give "Basic " followed by the Base64 of "k:s".
            // Kotlin's toByteArray uses UTF-8.
            headers["Authorization"] = "Basic " + base64Converter.encode("$environmentKey:$apiSecret".toByteArray())
        } else {
            // Joins with & when the URL already has a query. For example, "/x?a=1" becomes
            // "/x?a=1&environment_key=" followed by the key.
            target += (if (target.contains('?')) "&" else "?") + "environment_key=" + environmentKey
        }
        val response = client.execute(method, target, headers, gson.toJson(body))
        // Logs the method, final URL and status only, not the body.
        logger.d(TAG, "$method $target -> ${response.code}")
        val parsed = read(response.body, responseClass)
        // A 2xx with an empty or unreadable body does not return here. It falls through to the
        // checks below.
        if (response.code in 200..299 && parsed != null) return parsed
        // Failed transactions (422) and rejected calls carry the transaction or errors like a success does.
        if (parsed is SpreedlyTransactionResponse && (parsed.transaction != null || !parsed.errors.isNullOrEmpty())) return parsed
        // The same body is parsed a second time, this time as the vault's error hash.
        val hash = read(response.body, SpreedlyErrorHash::class.java)
        // Only transaction responses are rebuilt from the error hash. Any other type ends in the
        // IOException.
        if (responseClass == SpreedlyTransactionResponse::class.java && hash?.error != null) {
            @Suppress("UNCHECKED_CAST")
            return SpreedlyTransactionResponse(errors = listOf(SpreedlyVaultError(errorMessage = hash.error, message = hash.status))) as T
        }
        // Every case not handled above ends here, including a 2xx without a readable body.
        throw IOException("Payment vault answered HTTP ${response.code}")
    }

    private fun <T> read(body: String, type: Class<T>): T? =
        try {
            // Gson gives null for an empty body. Malformed JSON is logged and also becomes null.
            gson.fromJson(body, type)
        } catch (e: JsonParseException) {
            logger.e(TAG, "Unreadable vault response", e)
            null
        }

    private fun resolve(url: String): String {
        // An empty setting counts as unset.
        val base = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotEmpty() } ?: return url
        return base.trimEnd('/') + url.removePrefix(VAULT_HOST)
    }

    companion object {
        private const val TAG = "SpreedlyUtil"
        private const val VAULT_HOST = "https://core.spreedly.com"

        /** System property naming the vault's base URL, e.g. http://127.0.0.1:8282. */
        const val BASE_URL_PROPERTY = "galrotro.spreedly.base_url"
    }
}
