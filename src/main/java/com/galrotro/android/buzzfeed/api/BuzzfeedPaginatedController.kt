/*
 * Pagination commands keyed by list id; overrideError defaults to false for loadMore and
 * loadMoreVertically.
 */
package com.galrotro.android.buzzfeed.api

interface BuzzfeedPaginatedController<Input> {

    fun reload(listId: String)

    fun reload(listId: String, input: Input)

    fun loadMore(listId: String, overrideError: Boolean = false)

    fun loadMoreVertically(overrideError: Boolean = false)

    fun clear(listId: String)

    fun clear(listId: String, input: Input)
}
