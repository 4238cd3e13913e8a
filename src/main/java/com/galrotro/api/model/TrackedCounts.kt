package com.galrotro.api.model

/**
 * The amount of events, performers and venues a user follows.
 *
 * @param trackedPerformersCount represents the amount of performers
 * @param trackedEventsCount represents the amount of events
 * @param trackedVenuesCount represents the amount of venues
 */
data class TrackedCounts(
    val trackedPerformersCount: Long,
    val trackedEventsCount: Long,
    val trackedVenuesCount: Long
)
