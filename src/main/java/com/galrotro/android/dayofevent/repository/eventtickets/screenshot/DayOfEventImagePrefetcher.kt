package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

/**
 * Fetches to disk the images that a response points at, so they show without a connection.
 */
interface DayOfEventImagePrefetcher<in T> {
    /**
     * The response may be null. Because T is contravariant (in T), a prefetcher of a supertype can
     * stand in for this one.
     */
    fun prefetchImages(response: T?)
}
