/*
 * Holds the event tickets screen state as one tree of immutable data classes in which every field
 * has a default. An empty constructor call is therefore a valid starting state, and updates are
 * made with copy, naming only the changed fields. Map, Lyft and weather state sit in nested
 * classes, so they are replaced as whole values.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.None
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.domain.common.model.LatLonLocation

/**
 * Nullable fields stay null until their data arrives, and both flags start false.
 */
data class EventTicketsViewModel(
    val header: EventTicketsHeaderViewModel? = null,
    val eventTicketsData: DayOfEventData<EventTicketsResponse>? = null,
    val widgetData: DayOfEventData<WidgetsResponse>? = null,
    val transferSellModel: EventTicketsTransferSellController.Model = EventTicketsTransferSellController.Model(),
    val mapData: MapData = MapData(),
    val weatherData: WeatherData = WeatherData(),
    val location: LatLonLocation? = null,
    val hasNetwork: Boolean = false,
    val brightnessModeEnabled: Boolean = false,
) {
    /**
     * Transit times start as three None values, so no mode has a time yet, and the selection
     * defaults to CAR.
     */
    data class MapData(
        val settling: Boolean = false,
        val hasPermissions: Boolean = false,
        val mapTransitTimes: TransitTimes = TransitTimes(None, None, None),
        val currentSelection: TransitType = TransitType.CAR,
        val lyftData: LyftData = LyftData(),
    ) {
        /**
         * loaded is set apart from costEstimate and eta, so a loaded state can still hold null
         * values for them.
         */
        data class LyftData(
            val loaded: Boolean = false,
            val costEstimate: LyftCostEstimate? = null,
            val eta: LyftEta? = null,
        )
    }

    data class WeatherData(
        val showAttribution: Boolean = false
    )
}
