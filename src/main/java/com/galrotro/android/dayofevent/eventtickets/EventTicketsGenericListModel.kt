/*
 * Builds the Epoxy model for a generic list widget. It returns null instead of a model when
 * validation fails and errors are not set to throw. GenericListContentEpoxyTransformer converts
 * the list rows using the factory's listener, and the view-more action forwards the same banner
 * and items to that listener.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListContentEpoxyTransformer
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListViewModel_
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.SafeEpoxyModel

internal class EventTicketsGenericListModel(
    private val widget: Widget,
    private val widgetItem: Widget,
    private val widgetContext: GenericContentContext.Widgets,
    private val factory: EventTicketsEpoxyModelFactory,
    private val dayOfEventData: DayOfEventData<*>,
    private val eventId: String?
): SafeEpoxyModel<GenericListView> {

    override fun build(): EpoxyModel<GenericListView>? {
        return try {
            if (!widget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }

            GenericListViewModel_()
                .bannerData((widgetItem as Widget.GenericList).banner.value)
                .viewModel(
                    GenericListContentEpoxyTransformer.convert(
                        widgetItem.items,
                        factory.listener,
                        widgetContext
                    )
                )
                .viewMoreListener {
                    factory.listener.onGenericListViewMoreClick(
                        widgetContext,
                        widgetItem.banner.value,
                        widgetItem.items,
                    )
                }
                .widgetData(WidgetView.Companion.WidgetData(widgetItem, eventId))
                .id("widget", widgetItem.id)
        } catch (e: IllegalArgumentException) {
            if (SafeEpoxyModel.SHOULD_THROW_ERRORS) {
                throw IllegalStateException("Model ${GenericListView::class} cannot be built safely", e)
            }
            null
        }
    }
}
