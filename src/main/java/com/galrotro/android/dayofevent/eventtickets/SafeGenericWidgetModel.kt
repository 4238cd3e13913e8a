/*
 * Builds the Epoxy model for a generic content widget so that a widget failing validation gives no
 * model instead of a crash, unless SafeEpoxyModel.SHOULD_THROW_ERRORS is set. After the check,
 * GenericContentEpoxyTransformer turns the widget's items into child models using the factory's
 * listener and context.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.widgets.GenericWidgetView
import com.galrotro.android.dayofevent.widgets.GenericWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.SafeEpoxyModel

internal class SafeGenericWidgetModel(
    private val widgetToValidate: WidgetsResponse.Widget,
    private val widgetContext: GenericContentContext.Widgets,
    private val widget: WidgetsResponse.Widget,
    private val factory: EventTicketsEpoxyModelFactory,
    private val eventData: DayOfEventData<*>,
    private val eventId: String?,
) : SafeEpoxyModel<GenericWidgetView> {

    /**
     * Returns null when validation fails and errors are not set to throw. The validated widget and
     * the rendered widget are separate parameters, so the check covers widgetToValidate only.
     */
    override fun build(): EpoxyModel<GenericWidgetView>? {
        return try {
            require(widgetToValidate.validate()) { "Tried to build invalid model" }

            // Requires widget to be WidgetsResponse.Widget.Generic. The id pairs the literal
            // "widget" with widget.id, so Epoxy can match this model across rebuilds.
            return GenericWidgetViewModel_()
                .models(
                    GenericContentEpoxyTransformer.convert(
                        genericContentContext = widgetContext,
                        data = (widget as WidgetsResponse.Widget.Generic).items,
                        listener = factory.listener,
                        context = factory.context,
                        eventId = eventId,
                    )
                )
                .widgetData(WidgetView.Companion.WidgetData(widget = widget, eventId = eventId))
                .id("widget", widget.id)
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught, such as the one require throws on a failed
            // check. In throwing mode it becomes the cause of the new exception.
            if (SafeEpoxyModel.SHOULD_THROW_ERRORS) {
                throw IllegalStateException("Model ${GenericWidgetView::class} cannot be built safely", e)
            } else {
                null
            }
        }
    }
}
