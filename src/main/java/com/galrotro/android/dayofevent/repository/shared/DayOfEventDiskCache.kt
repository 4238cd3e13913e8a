/*
 * Contract for per-event responses on disk: store a response if it is cacheable, observe one
 * event's file, delete by ids, and stream keyed updates.
 */
package com.galrotro.android.dayofevent.repository.shared

import io.reactivex.Observable
import io.reactivex.Single

interface DayOfEventDiskCache<Response> {
    fun storeIfCacheable(response: Response): Single<Response>

    fun observeFile(eventId: Long): Observable<Response>

    fun deleteAll(eventIds: Set<String>): Single<Boolean>

    val updates: Observable<Map<String, Response>>

    fun eventIdsOnDisk(): Single<Set<String>>
}
