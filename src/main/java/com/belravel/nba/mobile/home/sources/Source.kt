/*
 * Holds a queue of card data loaded from the network for one content type, configured either from
 * an XML node or from a type and path. Loading keeps only the configured index window of what is
 * fetched. Extraction hands out items from the front of the queue, removing them unless the type
 * is GameBox, PlayerStats or TeamStats. Two sources are equal when their ids match.
 */
package com.belravel.nba.mobile.home.sources

import com.google.android.gms.common.internal.Objects
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.DataConverter
import com.belravel.nba.mobile.home.cards.SourceLoader
import java.util.ArrayDeque
import java.util.Deque

class Source {
    private var _data = ArrayDeque<Any>()

    val data: Deque<Any>
        get() = _data

    val id: String
    val parameters: SourceParameters
    val contentType: Card.ContentType

    // Persistent sources hand out their items without consuming them
    private val persistent: Boolean

    constructor(node: Node) {
        id = node.getTextForChild("ID")
        parameters = SourceParameters(node.getChildWithName("Parameters"))
        contentType = try {
            Card.ContentType.valueOf(node.getAttributeWithName("ContentType"))
        } catch (e: IllegalArgumentException) {
            Card.ContentType.Unknown
        }
        persistent = when (contentType) {
            Card.ContentType.GameBox, Card.ContentType.PlayerStats, Card.ContentType.TeamStats -> true
            else -> false
        }
    }

    constructor(contentType: Card.ContentType, path: String) {
        // E.g. GameBox gives the id "GameBoxUrl".
        id = keyForContentType(contentType)
        this.contentType = contentType
        parameters = SourceParameters(path)
        persistent = when (contentType) {
            Card.ContentType.GameBox, Card.ContentType.PlayerStats, Card.ContentType.TeamStats -> true
            else -> false
        }
    }

    suspend fun load() {
        // Each load appends to the data already queued.
        _data.addAll(SourceLoader(DataConverter()).fetchDataFromNetwork(parameters.path, contentType).trim())
    }

    fun extractItems(howMany: Int): List<Any> {
        val list: MutableList<Any> = ArrayList()
        // A persistent source repeats the same first item, so asking for 3 yields it three times;
        // otherwise the list may be shorter than howMany once the queue empties, and it is empty
        // for zero or less.
        for (i in 1..howMany) {
            if (_data.isNotEmpty()) {
                list.add(if (persistent) data.peekFirst() else data.pollFirst())
            }
        }
        return list
    }

    private fun <T> List<T>.trim(): List<T> {
        val start = Math.max(0, parameters.sourceStartIndex)
        // E.g. start 2 and end 5 on a 4-item list keep items 2 and 3; a start beyond the end gives
        // an empty list.
        val end = Math.min(size, parameters.sourceEndIndex)
        return if (start <= end) subList(start, end) else emptyList()
    }

    override fun equals(other: Any?): Boolean {
        // The id is never null, so a null or non-Source argument always yields false.
        return id == (other as? Source)?.id
    }

    override fun hashCode(): Int {
        return Objects.hashCode(id)
    }

    class SourceParameters {
        val path: String
        val sourceStartIndex: Int

        // Exclusive end index
        val sourceEndIndex: Int

        constructor(node: Node) {
            path = node.getTextForChild("Path")
            sourceStartIndex = node.getIntChildWithName("SourceStartIndex", 0)
            // The configured end index is inclusive
            sourceEndIndex = node.getIntChildWithName("SourceEndIndex", Int.MAX_VALUE - 1) + 1
        }

        constructor(path: String) {
            this.path = path
            sourceStartIndex = 0
            sourceEndIndex = Int.MAX_VALUE
        }
    }

    companion object {
        fun keyForContentType(type: Card.ContentType): String {
            return type.toString() + "Url"
        }
    }
}
