/*
 * Adds a collector extension that builds a TicketsCarouselItemViewModel_, runs the caller's
 * builder block on it, then adds it.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.ticketsCarouselItemView(modelInitializer: TicketsCarouselItemViewModelBuilder.() -> Unit) {
    add(
        TicketsCarouselItemViewModel_().apply {
            modelInitializer()
        }
    )
}
