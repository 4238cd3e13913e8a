/*
 * Builds the Epoxy model for a weather widget, following the same validate-then-build pattern as
 * the other widget models. A failed check becomes IllegalStateException when
 * SafeEpoxyModel.SHOULD_THROW_ERRORS is set. Otherwise it yields null, so no weather model is
 * produced.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetView
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetViewModel_
import com.galrotro.android.epoxy.SafeEpoxyModel

internal class EventTicketsWeatherWidgetModel(
    private val widget: Widget,
    private val widgetItem: Widget,
    private val factory: EventTicketsEpoxyModelFactory,
    private val dayOfEventData: DayOfEventData<*>,
    private val eventId: String?
): SafeEpoxyModel<WeatherWidgetView> {

    override fun build(): EpoxyModel<WeatherWidgetView>? {
        return try {
            if (!widget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }

            WeatherWidgetViewModel_()
                .weather(widgetItem as Widget.Weather)
                .widgetData(WidgetView.Companion.WidgetData(widgetItem, eventId))
                .id("widget", widgetItem.id)
        } catch (e: IllegalArgumentException) {
            if (SafeEpoxyModel.SHOULD_THROW_ERRORS) {
                throw IllegalStateException("Model ${WeatherWidgetView::class} cannot be built safely", e)
            }
            null
        }
    }
}
