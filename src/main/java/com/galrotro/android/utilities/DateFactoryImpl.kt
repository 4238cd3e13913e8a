package com.galrotro.android.utilities

import java.util.Date

import javax.inject.Inject

/**
 * Date factory impl that implements [DateFactory] to return the true
 * current time in its [now] getter
 */
class DateFactoryImpl @Inject constructor() : DateFactory {
    /**
     * A new Date is built on each read, so every access gives the current time.
     */
    override val now: Date
        get() = Date()
}
