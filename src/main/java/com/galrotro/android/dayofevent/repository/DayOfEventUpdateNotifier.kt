/*
 * Lets repositories signal a data change to whoever observes updates.
 */
package com.galrotro.android.dayofevent.repository

import io.reactivex.Observable

interface DayOfEventUpdateNotifier {
    fun update()
    val updates: Observable<Unit>
}
