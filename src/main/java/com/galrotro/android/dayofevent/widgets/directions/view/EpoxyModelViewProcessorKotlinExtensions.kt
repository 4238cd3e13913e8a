/*
 * Lets Epoxy model-building code add a MapWidgetViewModel_ configured by a builder lambda.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.mapWidgetView(modelInitializer: MapWidgetViewModelBuilder.() -> Unit) {
    add(MapWidgetViewModel_().apply(modelInitializer))
}
