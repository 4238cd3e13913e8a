package com.galrotro.android.dayofevent.widgets.directions.location

import android.content.Context
import android.location.Location

import io.reactivex.Maybe

interface MapWidgetLocationClient {

    /**
     * Given a context, set things up for later use
     */
    fun bind(context: Context)

    /**
     * Get the last known location from the client.
     *
     * If the user has granted permission, access may take time. Any listeners attached
     * via [MapWidgetLocationClient] will be notified once it becomes available.
     *
     * Otherwise it will simply be a no-op
     */
    fun lastLocation(): Maybe<Location>

    /**
     * Triggers a one-time fetch of the last known location; call only after bind and once location
     * permission is held.
     */
    fun permissionGranted()
}
