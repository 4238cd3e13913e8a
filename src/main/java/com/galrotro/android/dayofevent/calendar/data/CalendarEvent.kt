/*
 * Carries the calendar-relevant data of a ticketed event and lets it cross Android parcel
 * boundaries. The companion's from builds it out of an EventTicketsResponse, and CREATOR restores
 * it from a parcel. writeToParcel and createFromParcel must keep the same field order: id, title,
 * location, schedule.
 */
package com.galrotro.android.dayofevent.calendar.data

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

data class CalendarEvent(
    val id: Long,
    val title: String?,
    val location: Venue?,
    val schedule: Schedule,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeParcelable(location, flags)
        parcel.writeParcelable(schedule, flags)
    }

    class Creator : Parcelable.Creator<CalendarEvent> {
        override fun createFromParcel(`in`: Parcel): CalendarEvent {
            // Reads fields in exactly the order writeToParcel wrote them; schedule is forced
            // non-null with !!, so a parcel carrying a null schedule throws here.
            return CalendarEvent(`in`.readLong(), `in`.readString(), `in`.readParcelable(CalendarEvent::class.java.classLoader), `in`.readParcelable(CalendarEvent::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<CalendarEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CalendarEvent> = Creator()

        fun from(response: EventTicketsResponse): CalendarEvent {
            // Uses the full title, falling back to shortTitle; null parts are dropped and the rest
            // joined by spaces, so primary "A" with secondary "B" and no prefix gives "A B", and
            // no parts gives an empty, non-null title.
            val title = (response.displayInfo?.title ?: response.displayInfo?.shortTitle)
                .let { listOfNotNull(it?.primary, it?.secondaryPrefix, it?.secondary) }
                .joinToString(" ")

            // Venue comes from the first CALENDAR-type action's meta, and stays null if there is
            // none.
            val location = response.actions.find { it.type == EventTicketsResponse.Action.Type.CALENDAR }
                ?.meta
                ?.location

            // A non-numeric eventId maps to id -1.
            return CalendarEvent(
                id = response.eventId.toLongOrNull() ?: -1,
                title = title,
                location = location,
                schedule = response.schedule
            )
        }

    }

}
