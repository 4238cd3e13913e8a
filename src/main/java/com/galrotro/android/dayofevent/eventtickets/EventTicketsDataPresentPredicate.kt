/*
 * RxJava filter that passes a view model downstream only when its event tickets data is non-null.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel

import io.reactivex.functions.Predicate

internal object EventTicketsDataPresentPredicate : Predicate<EventTicketsViewModel> {
    override fun test(model: EventTicketsViewModel): Boolean {
        return model.eventTicketsData != null
    }
}
