package com.galrotro.android.utilities

import android.Manifest
import com.galrotro.domain.common.model.event.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateHelperTest {

    @Test
    fun dateOfBirthRoundTripsAndRangeIsBoundedByDays() {
        val context = RuntimeEnvironment.getApplication()
        val dob = DateHelper.dateFromYearMonthDay(1990, Calendar.MARCH, 4)
        assertEquals(dob, DateHelper.getBirthDate(context, DateHelper.getDateOfBirth(context, dob)))
        assertNull(DateHelper.getBirthDate(context, "not a date"))

        assertEquals(DateHelper.dateFromYearMonthDay(1990, Calendar.MARCH, 5), DateHelper.getTomorrowStart(dob))
        assertEquals(DateHelper.dateFromYearMonthDay(1990, Calendar.MARCH, 3), DateHelper.getYesterdayStart(dob))
        assertTrue(DateHelper.getMinDateOfBirth().before(DateHelper.getMaxDateOfBirth()))
    }

    @Test
    fun eventDayDateTimeShowsTbd() {
        val context = RuntimeEnvironment.getApplication()
        val event = Event(isDateTBD = true, isTimeTBD = true)
        assertEquals("Date and time TBD", DateHelper.getEventDayDateTime(context, event))
    }

    @Test
    fun permissionCheckerFollowsGrants() {
        val app = RuntimeEnvironment.getApplication()
        val checker = AndroidPermissionChecker(app)
        assertFalse(checker.hasFineLocation())
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(checker.hasFineLocation())
    }
}
