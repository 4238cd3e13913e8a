/*
 * Checks how DayOfEventConditionMapperImpl turns a list of condition responses into one
 * LocalNotification.Condition. A geofence and a time window merge into a geofenced window, and an
 * exact time stands alone. A repeated condition, or an exact time beside a window, throws an
 * UnmappableConditionException subtype.
 */
package com.galrotro.android.dayofevent.notifications.mapper

import com.galrotro.android.dayofevent.notifications.api.ConditionResponse
import com.galrotro.android.dayofevent.notifications.api.CoordinateResponse
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.utilities.DateFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DayOfEventConditionMapperImplTest {

    private val now = Date(1_000_000L)
    /**
     * Fixes the mapper's clock at now, so every run sees the same time, earlier than both start
     * and end.
     */
    private val mapper = DayOfEventConditionMapperImpl(object : DateFactory {
        override val now: Date = this@DayOfEventConditionMapperImplTest.now
    })

    private val start = Date(2_000_000L)
    private val end = Date(3_000_000L)
    private val window = ConditionResponse.TimeWindowResponse(start, end, null, null)
    /**
     * Radius 150 around (40.7, -74.0); the expected condition below takes these values as radius,
     * latitude and longitude.
     */
    private val geofence = ConditionResponse.GeofenceResponse(150.0, CoordinateResponse(40.7, -74.0))

    @Test
    fun geofenceWithTimeWindowIsAGeofencedTimeWindow() {
        // The geofence comes first in the list, and its fields lead the result, with the window's
        // start and end after them.
        assertEquals(
            LocalNotification.Condition.GeofencedTimeWindow(150.0, 40.7, -74.0, start, end),
            mapper.mapToCondition(listOf(geofence, window)),
        )
    }

    @Test
    fun exactTimeAloneIsAnExactTime() {
        assertEquals(
            LocalNotification.Condition.ExactTime(start),
            mapper.mapToCondition(listOf(ConditionResponse.ExactTimeResponse(start, null))),
        )
    }

    @Test(expected = DayOfEventConditionMapper.UnmappableConditionException.RepeatedConditionException::class)
    fun repeatedConditionIsUnmappable() {
        mapper.mapToCondition(listOf(window, window))
    }

    @Test(expected = DayOfEventConditionMapper.UnmappableConditionException.IncompatibleConditionsException::class)
    fun exactTimeWithTimeWindowIsUnmappable() {
        mapper.mapToCondition(listOf(window, ConditionResponse.ExactTimeResponse(start, null)))
    }
}
