/*
 * Per-event repository returning a single fetch result or a stream of load states, plus cache
 * purging through the inherited contract.
 */
package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable
import io.reactivex.Single

interface DayOfEventRepository<T> : DayOfEventCachePurger {
    fun fetch(eventId: String, cancelScheduledWork: Boolean = true): Single<DayOfEventData<T>>

    fun observeData(eventId: String): Observable<DayOfEventData<T>>
}
