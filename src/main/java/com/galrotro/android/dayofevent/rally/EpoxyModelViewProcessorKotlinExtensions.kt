/*
 * Kotlin builder helpers for Epoxy: each one creates a new generated model, runs the caller's
 * initializer on it, then adds it to the collector.
 */
package com.galrotro.android.dayofevent.rally

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.rallyOrderStatusCarouselView(modelInitializer: RallyOrderStatusCarouselViewModelBuilder.() -> Unit) {
  add(RallyOrderStatusCarouselViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.rallyOrderStatusView(modelInitializer: RallyOrderStatusViewModelBuilder.() -> Unit) {
  add(RallyOrderStatusViewModel_().apply(modelInitializer))
}
