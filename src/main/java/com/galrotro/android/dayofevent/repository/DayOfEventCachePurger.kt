package com.galrotro.android.dayofevent.repository

import io.reactivex.Observable

interface DayOfEventCachePurger {

    /**
     * Emits the ids present in the old set but absent from newEvents; when nothing is stale the
     * emission is dropped rather than sent as an empty set.
     */
    fun Observable<Set<String>>.determineEventsToPurge(
        newEvents: Set<String>,
    ): Observable<Set<String>> {
        return map { oldEvents -> newEvents to oldEvents }
            .map { (newEvents, oldEvents) ->
                oldEvents.toMutableList().apply { removeAll(newEvents) }.toSet()
            }.filter { it.isNotEmpty() }
    }

    /**
     * Determines if there are any stale items within our cache that need to be purged.
     */
    fun purgeCachedEventsIfNecessary(
        newEvents: Set<String>,
    ): Observable<Boolean>
}
