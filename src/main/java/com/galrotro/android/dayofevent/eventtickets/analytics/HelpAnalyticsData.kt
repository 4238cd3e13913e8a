/*
 * Builds a parcelable summary of one event's tickets for help-link analytics from an
 * EventTicketsResponse. The from factory derives a display title, an electronic-delivery flag, a
 * venue taken from the calendar action and a numeric id, and copies the ticket groups and schedule
 * unchanged.
 */
package com.galrotro.android.dayofevent.eventtickets.analytics

import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HelpAnalyticsData(
    val id: Long,
    val ticketGroups: EventTicketGroups?,
    val title: String?,
    val isElectronic: Boolean,
    val location: Venue?,
    val schedule: Schedule?,
) : Parcelable {
    companion object {
        fun from(response: EventTicketsResponse): HelpAnalyticsData {
            // Uses title, falling back to shortTitle only when title itself is null; null parts
            // are dropped and the rest joined with spaces, e.g. primary "Game", secondaryPrefix
            // null, secondary "Home" gives "Game Home".
            val titleElements = with(response.displayInfo?.title ?: response.displayInfo?.shortTitle) {
                listOfNotNull(this?.primary, this?.secondaryPrefix, this?.secondary)
            }
            val title = titleElements.joinToString(" ")

            // Electronic unless some ticket group is shown as a PDF or a placeholder
            val isElectronic = response.ticketGroups?.data?.none { ticketGroup ->
                ticketGroup.displayMode == EventTicketGroup.DisplayMode.PDF || ticketGroup.displayMode == EventTicketGroup.DisplayMode.PLACEHOLDER
            } ?: true

            // The first CALENDAR action supplies the venue; with none, location stays null.
            val calendarAction = response.actions.find { it.type == EventTicketsResponse.Action.Type.CALENDAR }

            val location = calendarAction?.meta?.location

            // An eventId that is null or not a whole number, such as "abc", becomes -1.
            return HelpAnalyticsData(
                id = response.eventId?.toLongOrNull() ?: -1L,
                ticketGroups = response.ticketGroups,
                title = title,
                isElectronic = isElectronic,
                location = location,
                schedule = response.schedule,
            )
        }
    }
}
