package com.galrotro.android.dayofevent.featureswitch

/**
 * Both switches are read through calls rather than fixed values, so callers should check them each
 * time they are needed.
 */
interface DayOfEventFeatureSwitch {
    /**
     * Controls whether Day of Event Remote chat support is enabled or not.
     */
    fun getSupportsChat(): Boolean

    /**
     * Controls whether Day of Event event tracking is enabled or not.
     */
    fun getSupportsEventTracking(): Boolean
}
