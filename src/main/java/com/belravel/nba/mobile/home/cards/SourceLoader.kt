package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.network.CoroutineNetworkingManager
import com.belravel.nba.mobile.util.config.Config

/**
 * Downloads a card source's XML and converts it to the items of its content type.
 */
class SourceLoader(private val converter: DataConverter) {

    /**
     * @param path absolute URL, or a path under the content base URL
     * @return the source's items; empty when the download fails
     */
    suspend fun fetchDataFromNetwork(path: String, contentType: Card.ContentType): List<Any> {
        val url = if (path.startsWith("http://") || path.startsWith("https://")) path
        else Config.BASE_URL + path.trimStart('/')
        val node = CoroutineNetworkingManager.Builder(url).build().fetchDataFromUrl() ?: return emptyList()
        return converter.flattenResponse(node, contentType)
    }
}
