/*
 * Builds map widget controller listeners that relay travel-time results and loading state to the
 * event tickets fragment and its optional map hover view.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes

internal class MapControllerListenerFactory(private val fragment: EventTicketsFragment) : () -> MapWidgetController.Listener {
    override fun invoke(): MapWidgetController.Listener {
        // Each call returns a new anonymous listener bound to the same fragment.
        return object: MapWidgetController.Listener {
            override fun onTravelTimesUpdated(transitTimes: TransitTimes) {
                fragment.updateMapData(transitTimes)
            }

            override fun onLoadingStart() {
                // The hover view may be null, and then the loading update is simply dropped.
                fragment.mapHoverView?.onLoadingStart()
            }

            override fun onLoadingFinish() {
                fragment.mapHoverView?.onLoadingFinish()
            }

            override fun onRequiredPermissionsNotGranted() {
                // When permissions are missing, the hover view is disabled and the map data is
                // refreshed through the no-argument overload instead of with transit times.
                fragment.mapHoverView?.setDisabledState()
                fragment.updateMapData()
            }
        }
    }
}
