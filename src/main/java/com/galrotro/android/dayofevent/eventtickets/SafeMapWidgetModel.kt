/*
 * Builds the Epoxy model for a directions map widget. It combines the widget's data with map state
 * from mapData, per-mode transit times, and Lyft cost and ETA data, plus network, location and
 * colors from the factory and its view model. A widget that fails validation gives null, or an
 * IllegalStateException when SafeEpoxyModel.SHOULD_THROW_ERRORS is set. Lyft clicks and loaded
 * Lyft data are sent back to the factory's listener.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.SafeEpoxyModel

internal class SafeMapWidgetModel(
    private val widgetToValidate: WidgetsResponse.Widget,
    private val widget: WidgetsResponse.Widget,
    private val mapData: EventTicketsViewModel.MapData,
    private val transitTimes: TransitTimes,
    private val lyftData: EventTicketsViewModel.MapData.LyftData,
    private val widgetContext: GenericContentContext.Widgets,
    private val factory: EventTicketsEpoxyModelFactory,
    private val eventData: DayOfEventData<*>,
    private val eventId: String?,
) : SafeEpoxyModel<MapWidgetView> {

    /**
     * The try block returns the finished model directly; the outer return only delivers the catch
     * branch's result.
     */
    override fun build(): EpoxyModel<MapWidgetView>? {
        return try {
            require(widgetToValidate.validate()) {
                "Tried to build invalid model"
            }

            // Requires widget to be WidgetsResponse.Widget.Directions, whose data also supplies
            // the Lyft widget settings. The car, public transport and walking times are each
            // passed as null when absent, and the model id pairs "widget" with widget.id.
            return MapWidgetViewModel_()
                .data((widget as WidgetsResponse.Widget.Directions).data)
                .colors(factory.colors)
                .mapClickListener(factory.listener)
                .settling(mapData.settling)
                .hasNetwork(factory.viewModel.hasNetwork)
                .hasPermission(mapData.hasPermissions)
                .carTransitTime(transitTimes.car.orNull())
                .transitTransitTime(transitTimes.publicTrans.orNull())
                .walkingTransitTime(transitTimes.walking.orNull())
                .currentSelection(mapData.currentSelection)
                .lyftWidget(widget.data.lyft)
                .loadedLyftData(lyftData.loaded)
                .lyftCostEstimate(lyftData.costEstimate)
                .lyftEta(lyftData.eta)
                .widgetData(WidgetView.Companion.WidgetData(widget = widget, eventId = eventId))
                .lyftClickListener(object : MapWidgetLyftView.Listener {
                    // Forwards the click along with this model's widgetContext.
                    override fun onClickLyft() {
                        factory.listener.onClickLyft(widgetContext)
                    }

                    // Passes the values the view reports on unchanged; either one may be null.
                    override fun onLyftDataLoaded(costEstimate: LyftCostEstimate?, eta: LyftEta?) {
                        factory.listener.onLyftDataLoaded(
                            costEstimate = costEstimate,
                            eta = eta,
                        )
                    }
                })
                .location(factory.viewModel.location)
                .id("widget", widget.id)
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught, such as a failed require. The wrapping
            // exception keeps it as its cause.
            if (SafeEpoxyModel.SHOULD_THROW_ERRORS) {
                throw IllegalStateException("Model ${MapWidgetView::class} cannot be built safely", e)
            } else {
                null
            }
        }
    }
}
