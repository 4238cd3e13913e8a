package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.network.CoroutineNetworkingManager
import com.belravel.common.android.network.OkConnectionFactory
import com.belravel.nba.mobile.home.data.SSOFormCardData
import com.belravel.nba.mobile.home.data.SSOProfileCardData
import com.belravel.nba.mobile.util.config.Config
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Downloads a card source's XML (the SSO profile and form sources: JSON) and converts it to the
 * items of its content type.
 */
class SourceLoader(private val converter: DataConverter) {

    /**
     * @param path absolute URL, or a path under the content base URL
     * @return the source's items; empty when the download fails
     */
    suspend fun fetchDataFromNetwork(path: String, contentType: Card.ContentType): List<Any> {
        // Other paths join the base URL without their leading slashes: "/feed.xml" becomes
        // BASE_URL + "feed.xml".
        val url = if (path.startsWith("http://") || path.startsWith("https://")) path
        else Config.BASE_URL + path.trimStart('/')
        // Only the SSO content types are parsed as JSON; every other type takes the XML path.
        val model = when (contentType) {
            Card.ContentType.SSOProfile -> SSOProfileCardData::class.java
            Card.ContentType.SSOForm -> SSOFormCardData::class.java
            else -> null
        }
        if (model != null) {
            val data = withContext(Dispatchers.IO) {
                // A network error, a parse error or an unsuccessful status all give an empty list.
                runCatching {
                    OkConnectionFactory.getCachedClient().newCall(Request.Builder().url(url).build()).execute()
                        .use { if (it.isSuccessful) Gson().fromJson(it.body!!.charStream(), model) else null }
                }.getOrNull()
            } ?: return emptyList()
            return converter.flattenResponse(data, contentType)
        }
        // No XML node also gives an empty list.
        val node = CoroutineNetworkingManager.Builder(url).build().fetchDataFromUrl() ?: return emptyList()
        return converter.flattenResponse(node, contentType)
    }
}
