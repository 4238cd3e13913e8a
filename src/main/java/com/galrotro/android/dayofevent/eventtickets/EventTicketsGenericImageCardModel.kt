/*
 * Builds the Epoxy model for a generic image card widget, or nothing when the widget fails
 * validation. A failed check is raised as IllegalArgumentException and caught in the same method.
 * One catch therefore handles both the explicit check and any such exception thrown while the
 * model is configured. Clicks go back through the factory's listener, together with the widget
 * context.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.domain.common.model.content.GenericContent

internal class EventTicketsGenericImageCardModel(
    private val widget: Widget,
    private val data: Widget.GenericImageCard.Data,
    private val buttons: List<GenericContent.Item.ItemAction>,
    private val widgetContext: GenericContentContext.Widgets,
    private val widgetItem: Widget,
    private val factory: EventTicketsEpoxyModelFactory,
    private val dayOfEventData: DayOfEventData<*>,
    private val eventId: String?
) : SafeEpoxyModel<GenericImageCardView> {
    override fun build(): EpoxyModel<GenericImageCardView>? {
        return try {
            if (!widget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }

            GenericImageCardViewModel_()
                .background(data.background)
                .headerText(data.header)
                .descriptionText(data.description)
                .buttons(buttons.getOrNull(0) to buttons.getOrNull(1))
                .listener(object : GenericImageCardView.Listener {
                    override fun onClick(action: GenericContent.Item.ItemAction.Action?) {
                        factory.listener.onClick(widgetContext, action)
                    }
                })
                .widgetData(WidgetView.Companion.WidgetData(widgetItem, eventId))
                .logo(data.logo)
                .id("widget", widgetItem.id)
        } catch (e: IllegalArgumentException) {
            // With the flag set, the failure surfaces as IllegalStateException wrapping the cause.
            // Otherwise build returns null, so no card model is produced.
            if (SafeEpoxyModel.SHOULD_THROW_ERRORS) {
                throw IllegalStateException("Model ${GenericImageCardView::class} cannot be built safely", e)
            }
            null
        }
    }
}
