/*
 * Kotlin DSL helpers for an Epoxy ModelCollector. Each creates a fresh model, runs the caller's
 * builder block on it and adds it to the collector.
 */
package com.galrotro.android.dayofevent.widgets.weather

import com.airbnb.epoxy.ModelCollector

@Suppress("unused")
inline fun ModelCollector.weatherAttributionView(crossinline modelInitializer: WeatherAttributionViewModelBuilder.() -> Unit) {
    add(
            WeatherAttributionViewModel_()
                    .apply { modelInitializer() }
    )
}

@Suppress("unused")
inline fun ModelCollector.weatherWidgetView(crossinline modelInitializer: WeatherWidgetViewModelBuilder.() -> Unit) {
    add(
            WeatherWidgetViewModel_()
                    .apply { modelInitializer() }
    )
}
