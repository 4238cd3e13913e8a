package com.galrotro.android.dayofevent.repository

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

/**
 * Filters a data object to keep only portions explicitly marked as cacheable.
 *
 * The meta.cache boolean is the source of truth for what to persist.
 * Containers are retained only if they contain at least one cacheable descendant.
 */
object DayOfEventOutputRetainer {
    /**
     * Returns null when no top-level response keeps any cacheable content, so an empty tree is
     * never persisted.
     */
    fun retain(
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>? {
        // Inner outputs with nothing cacheable are removed rather than kept empty.
        val newInnersResponses = output.innersResponses.mapNotNull { inner ->
            retain(inner)
        }

        val newTopLevelResponse = output.topLevelResponses.mapNotNull { response ->
            val newContent = retain(response.data)
            // A top-level response is kept only when its retained data is still a list; a retained
            // leaf cannot stand as top-level data.
            if (newContent is MyTicketsBuzzfeedContentList) {
                response.copy(
                    data = newContent,
                )
            } else {
                null
            }
        }

        if (newTopLevelResponse.isEmpty()) return null

        return output.copy(
            topLevelResponses = newTopLevelResponse,
            innersResponses = newInnersResponses,
        )
    }

    /**
     * Recursively retains only elements marked for caching.
     *
     * - Leaf elements: retained if meta.cache is true
     * - Containers: retained only if they contain at least one cacheable descendant
     * - Returns null if the element should be removed
     */
    fun retain(data: MyTicketsBuzzfeedContent): MyTicketsBuzzfeedContent? {
        // If this element is explicitly marked for caching, retain it
        if (data.meta?.cache == true) return data

        // For containers, recursively filter children
        // and keep only if we have cacheable content
        if (data !is MyTicketsBuzzfeedContentList) return null

        // Children are filtered recursively, so a list is kept only when some descendant is marked
        // for caching.
        val list = data.data.content.mapNotNull { child -> retain(child) }
        if (list.isEmpty()) return null

        // The copy holds only the retained children, in their original order.
        return data.copy(data = data.data.copy(content = list))
    }
}
