package com.galrotro.android.dayofevent.calendar

/**
 * The host's switches for the calendar integration.
 */
interface CalendarFeatureDelegate {
    /**
     * True when events are written to the device calendar directly; false sends the calendar app's
     * insert intent instead.
     */
    fun isAutoAddEnabled(): Boolean

    /**
     * True when the user may be asked to turn the integration on.
     */
    fun isIntegrationAllowed(): Boolean
}
