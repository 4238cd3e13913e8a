package com.galrotro.android.transfers

import android.content.Context

/**
 * Leaves the transfer flow for the day-of-event screen of an event.
 */
interface TransfersNavigator {
    /**
     * eventId picks the event whose day-of-event screen is opened.
     */
    fun navigateToDayOfEvent(context: Context, eventId: Long)
}
