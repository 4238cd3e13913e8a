package com.galrotro.android.contract

/**
 * Pages through a paginated API list.
 */
interface Paginator {
    fun loadMore()

    fun clear()

    fun reload()

    fun refreshContent()

    fun hasContent(): Boolean
}
