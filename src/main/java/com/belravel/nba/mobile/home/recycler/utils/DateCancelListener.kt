/*
 * Logs the calendar's year, month and day under the H16 tag when the date picker is cancelled, and
 * leaves the profile map unchanged. Calendar.MONTH is zero-based, so January logs as 0.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.content.DialogInterface
import com.belravel.common.android.util.DLog
import java.util.Calendar

class DateCancelListener(
        private val dobCal: Calendar
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        DLog.v(
                "H16",
                "Date picker CANCELED with date: year: " + dobCal[Calendar.YEAR] + " month: "
                        + dobCal[Calendar.MONTH] + " day: " + dobCal[Calendar.DAY_OF_MONTH]
        )
    }
}
