/*
 * Lambda that pushes each new Epoxy model list into a BehaviorRelay, which keeps the latest list
 * for later subscribers.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.jakewharton.rxrelay2.BehaviorRelay

internal class RelayAcceptFunction(private val relay: BehaviorRelay<in List<EpoxyModel<*>>>) : (List<EpoxyModel<*>>) -> Unit {
    override fun invoke(models: List<EpoxyModel<*>>) {
        relay.accept(models)
    }
}
