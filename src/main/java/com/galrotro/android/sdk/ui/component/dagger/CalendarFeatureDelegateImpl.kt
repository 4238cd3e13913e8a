package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate

/**
 * The SDK adds events through the system calendar's own add screen: it neither stores events in a
 * calendar itself nor prompts to turn that on.
 */
internal class CalendarFeatureDelegateImpl : CalendarFeatureDelegate {
    override fun isAutoAddEnabled(): Boolean = false

    override fun isIntegrationAllowed(): Boolean = false
}
