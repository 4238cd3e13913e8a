/*
 * Declares the contract for tracking and untracking events, performers and venues by id, watching
 * each item's tracked state as a stream, and reporting failed attempts on a separate error stream.
 */
package com.galrotro.android.dayofevent.tracking

import com.galrotro.java.tracker.TrackerAction

import io.reactivex.Observable

interface DayOfEventTracking {

    fun observeErrors(): Observable<TrackingError>

    fun isTracked(
        id: Long,
        entityType: EntityType
    ): Observable<Boolean>

    fun track(
        id: Long,
        name: String,
        entityType: EntityType,
        success: TrackerAction? = null
    )

    fun untrack(
        id: Long,
        name: String,
        entityType: EntityType,
        success: TrackerAction? = null
    )
}
