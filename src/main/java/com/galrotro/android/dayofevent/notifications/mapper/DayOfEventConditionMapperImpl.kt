/*
 * Checks a server condition list in a fixed order and maps it to one LocalNotification.Condition.
 * Unknown entries fail first, then any type given twice, then an exact time given with a window,
 * then a missing time, then a geofence without coordinates. Only after all of these does the when
 * pick one of four shapes.
 */
package com.galrotro.android.dayofevent.notifications.mapper

import com.galrotro.android.dayofevent.notifications.api.ConditionResponse
import com.galrotro.android.dayofevent.notifications.api.CoordinateResponse
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapper.UnmappableConditionException
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.utilities.DateFactory
import javax.inject.Inject

/**
 * A time condition (an exact time or a time window) is required; a geofence, when given, narrows
 * it to the venue's area. Each kind may appear once.
 */
class DayOfEventConditionMapperImpl @Inject constructor(
    private val dateFactory: DateFactory
) : DayOfEventConditionMapper {

    override fun mapToCondition(conditions: List<ConditionResponse>): LocalNotification.Condition {
        // This is checked before repeats, so a list with an unknown entry and duplicates reports
        // UnknownConditionException.
        if (conditions.any { it is ConditionResponse.Unknown }) {
            throw UnmappableConditionException.UnknownConditionException()
        }
        // Grouping by type leaves each kind at most once below, so each firstOrNull returns the
        // only match.
        conditions.groupBy { it.type }.forEach { (type, ofType) ->
            if (ofType.size > 1) throw UnmappableConditionException.RepeatedConditionException(type)
        }

        val geofence = conditions.filterIsInstance<ConditionResponse.GeofenceResponse>().firstOrNull()
        val exactTime = conditions.filterIsInstance<ConditionResponse.ExactTimeResponse>().firstOrNull()
        val timeWindow = conditions.filterIsInstance<ConditionResponse.TimeWindowResponse>().firstOrNull()

        // This is rejected even when a geofence is also present.
        if (exactTime != null && timeWindow != null) {
            throw UnmappableConditionException.IncompatibleConditionsException(conditions)
        }

        // This covers the empty list and a geofence alone. A lone geofence without coordinates
        // fails here, not with MissingCoordinatesException.
        if (timeWindow == null && exactTime == null) {
            throw UnmappableConditionException.MissingTimeConditionException()
        }
        // Gson leaves a geofence's coordinates null when the response has none.
        if (geofence != null && (geofence.coordinates as CoordinateResponse?) == null) {
            throw UnmappableConditionException.MissingCoordinatesException()
        }

        // Geofenced cases come first. For example, [geofence, window] gives GeofencedTimeWindow
        // starting at the window's start with deliverBy its end, while [window] alone gives
        // TimeWindow with the same times.
        return when {
            geofence != null && exactTime != null -> LocalNotification.Condition.GeofencedExactTime(
                radius = geofence.radius,
                latitude = geofence.coordinates.latitude,
                longitude = geofence.coordinates.longitude,
                scheduleAt = exactTime.time,
            )
            geofence != null && timeWindow != null -> LocalNotification.Condition.GeofencedTimeWindow(
                radius = geofence.radius,
                latitude = geofence.coordinates.latitude,
                longitude = geofence.coordinates.longitude,
                scheduleAt = timeWindow.startTime,
                deliverBy = timeWindow.endTime,
            )
            // The else branch reaches timeWindow only with exactTime null, and the time check
            // above threw when both were null, so the !! cannot fail there.
            exactTime != null -> LocalNotification.Condition.ExactTime(scheduleAt = exactTime.time)
            else -> LocalNotification.Condition.TimeWindow(
                scheduleAt = timeWindow!!.startTime,
                deliverBy = timeWindow.endTime,
            )
        }
    }
}
