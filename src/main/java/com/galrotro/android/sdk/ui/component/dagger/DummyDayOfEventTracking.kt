/*
 * Implements day-of-event tracking with no effect: track and untrack return Unit without running
 * the success action, and both observables complete at once without emitting, so subscribers see
 * no tracked state and no errors.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.java.tracker.TrackerAction
import io.reactivex.Observable

internal class DummyDayOfEventTracking : DayOfEventTracking {
    override fun track(id: Long, name: String, entityType: EntityType, success: TrackerAction?) = Unit
    override fun untrack(id: Long, name: String, entityType: EntityType, success: TrackerAction?) = Unit
    override fun isTracked(id: Long, entityType: EntityType): Observable<Boolean> = Observable.empty()
    override fun observeErrors(): Observable<TrackingError> = Observable.empty()
}
