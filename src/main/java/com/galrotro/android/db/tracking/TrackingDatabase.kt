/*
 * Declares storage for tracked performers, venues and events, plus a stream of tracked counts.
 * Performers and venues each get a stream read, a Boolean check by id, single and bulk add, delete
 * by object or by id, replace and truncate; events get the same except delete by id only. Reads
 * come back as Observables, while checks and writes return directly, so the caller picks the
 * thread for those.
 */
package com.galrotro.android.db.tracking

import com.galrotro.api.model.TrackedCounts
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import io.reactivex.Observable

interface TrackingDatabase {
    // Performers
    fun getTrackedPerformers(): Observable<List<TrackedPerformer>>

    fun isTrackingPerformer(performerId: Long): Boolean

    fun addTrackedPerformer(trackedPerformer: TrackedPerformer)

    fun addTrackedPerformers(trackedPerformers: Collection<TrackedPerformer>)

    fun deleteTrackedPerformer(trackedPerformer: TrackedPerformer)

    /**
     * Overload for when only the id is at hand, not a full TrackedPerformer.
     */
    fun deleteTrackedPerformer(performerId: Long)

    fun replaceTrackedPerformers(trackedPerformers: Collection<TrackedPerformer>)

    fun truncatePerformers()

    //     Venues
    fun getTrackedVenues(): Observable<List<TrackedVenue>>

    fun isTrackingVenue(venueId: Long): Boolean

    fun addTrackedVenue(trackedVenue: TrackedVenue)

    fun addTrackedVenues(trackedVenues: Collection<TrackedVenue>)

    fun deleteTrackedVenue(trackedVenue: TrackedVenue)

    fun deleteTrackedVenue(venueId: Long)

    fun replaceTrackedVenues(trackedVenues: Collection<TrackedVenue>)

    fun truncateVenues()

    //     Events
    fun getTrackedEvents(): Observable<List<TrackedEvent>>

    fun isTrackingEvent(eventId: Long): Boolean

    /**
     * Unlike the performer and venue adders, this returns a Long whose meaning the implementation
     * defines.
     */
    fun addTrackedEvent(trackedEvent: TrackedEvent): Long

    fun deleteTrackedEvent(id: Long)

    fun replaceTrackedEvents(trackedEvents: Collection<TrackedEvent>)

    fun addTrackedEvents(trackedEvents: Collection<TrackedEvent>)

    fun truncateEvents()

    /**
     * The emitted TrackedCounts is nullable, so subscribers must handle an absent value.
     */
    fun getTrackedCounts(): Observable<TrackedCounts?>
}
