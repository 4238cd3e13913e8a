package com.galrotro.android.dayofevent.repository

/**
 * What the day-of-event repository keeps between runs.
 */
interface DayOfEventRepositoryPreferences {
    /**
     * System time of the last successful My Tickets fetch by the worker.
     */
    var successfulLastFetchTimeInSystemMillis: Long
}
