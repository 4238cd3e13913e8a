package com.galrotro.android.dayofevent.widgets

import com.airbnb.epoxy.ModelCollector

/**
 * Builds a [GenericWidgetViewModel_] with [modelInitializer] and adds it to this collector.
 */
fun ModelCollector.genericWidgetView(modelInitializer: GenericWidgetViewModelBuilder.() -> Unit) {
    // The model is configured before it is added, so the collector never holds a half-built model.
    add(GenericWidgetViewModel_().apply(modelInitializer))
}
