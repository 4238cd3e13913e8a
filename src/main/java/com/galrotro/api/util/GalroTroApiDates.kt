package com.galrotro.api.util

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object GalroTroApiDates {
    /**
     * Calendar date of a date of birth, as the API sends and takes it. Kept in UTC so the day does
     * not move with the device's zone. One formatter per thread, as SimpleDateFormat is not
     * thread-safe.
     */
    @JvmField
    val DATE_OF_BIRTH_FORMAT: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        // Locale.US keeps the digits ASCII whatever the device locale is. The pattern has no time,
        // so a parsed date is midnight UTC of that day.
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
