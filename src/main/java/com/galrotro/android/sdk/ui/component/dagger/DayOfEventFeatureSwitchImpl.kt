/*
 * Reports day-of-event chat and event tracking as unsupported: both getters read private flags
 * that start false, and nothing shown assigns them.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch

internal class DayOfEventFeatureSwitchImpl : DayOfEventFeatureSwitch {

    override fun getSupportsChat(): Boolean = supportsChatEnabled

    override fun getSupportsEventTracking(): Boolean = supportsEventTrackingEnabled

    private var supportsChatEnabled: Boolean = false
    private var supportsEventTrackingEnabled: Boolean = false
}
