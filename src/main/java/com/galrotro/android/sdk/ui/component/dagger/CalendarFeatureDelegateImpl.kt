package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate

/**
 * The SDK writes events to the device calendar the user picks (the calendar app's add screen when
 * there is none). It does not ask to turn the integration on: nothing in the SDK adds events on its
 * own once it is on (CalendarIntegrationControllerImpl does nothing yet).
 */
internal class CalendarFeatureDelegateImpl : CalendarFeatureDelegate {
    /**
     * Both answers are fixed, and no setting changes them.
     */
    override fun isAutoAddEnabled(): Boolean = true

    override fun isIntegrationAllowed(): Boolean = false
}
