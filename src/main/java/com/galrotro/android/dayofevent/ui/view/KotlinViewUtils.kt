/*
 * Turns event schedule data and metadata lists into display strings. A start time is formatted
 * according to which of its date and time are marked undecided, and label/value lists are joined
 * with a localized separator.
 */
package com.galrotro.android.dayofevent.ui.view

import android.content.Context
import android.content.res.Resources
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * Returns null when eventStartLocal is null. Otherwise the first matching case wins, so both flags
 * set gives only the combined undecided string, while an undecided date alone still shows the
 * time.
 */
internal fun Schedule.getFormattedLocalDatetime(context: Context): String? {
    return eventStartLocal?.run {
        val calendar = DateHelper.getCalendarInstance(this)
        when {
            eventDateTbd && eventTimeTbd -> context.getString(R.string.sg_date_time_tbd)
            eventDateTbd -> context.getString(
                R.string.sg_date_tbd_time_set,
                DateHelper.getTime(context, calendar.timeInMillis, true)
            )

            eventTimeTbd -> context.getString(
                R.string.sg_date_set_time_tbd,
                DateHelper.getDayDate(context, calendar.timeInMillis, true)
            )

            else -> DateHelper.getDayDateTime(context, calendar.timeInMillis, true)
        }
    }
}

/**
 * Each item becomes the text from formatLabelValue, and an empty list yields an empty string.
 */
internal fun List<MetaItem>.toDisplayText(resources: Resources): String {
    return joinToString(
        separator = resources.getString(R.string.sge_dot_separator_space_padded)
    ) {
        DayOfEventUiUtils.formatLabelValue(it.label, it.value)
            .toString()
    }
}

internal fun List<TicketMeta>.toTicketMetaDisplayText(resources: Resources): String {
    return joinToString(
        separator = resources.getString(R.string.sge_dot_separator_space_padded)
    ) {
        DayOfEventUiUtils.formatLabelValue(it.label, it.value)
            .toString()
    }
}
