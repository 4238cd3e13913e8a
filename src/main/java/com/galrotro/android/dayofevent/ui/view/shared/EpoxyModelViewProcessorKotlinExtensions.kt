/*
 * Adds Epoxy models to a ModelCollector. Each function builds a fresh generated model, applies the
 * caller's initializer to it, then adds it to the collector.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.eventTicketsHeaderCustomTicketsView(
    modelInitializer: EventTicketsHeaderCustomTicketsViewModelBuilder.() -> Unit,
) {
    add(
        EventTicketsHeaderCustomTicketsViewModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.eventTicketsHeaderView(
    modelInitializer: EventTicketsHeaderViewModelBuilder.() -> Unit,
) {
    add(
        EventTicketsHeaderViewModel_()
            .apply(modelInitializer)
    )
}
