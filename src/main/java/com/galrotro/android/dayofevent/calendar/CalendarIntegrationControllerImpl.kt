/*
 * Implements the calendar integration controller and keeps the collaborators it is constructed
 * with, such as auth, scheduling, logging, crash reporting, calendar storage, preferences and the
 * ticket feed controller. Application initialization performs no work in the shown body.
 */
package com.galrotro.android.dayofevent.calendar

import android.app.Application
import android.content.Context
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.CalendarStore
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

internal class CalendarIntegrationControllerImpl(
    private val context: Context,
    private val authController: AuthController,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val logger: Logger,
    private val crashReporter: CrashReporter,
    private val calendarStore: CalendarStore,
    private val calendarPreferences: CalendarPreferences,
    private val buzzfeedController: MyTicketsBuzzfeedController
) : CalendarIntegrationController {

    override fun initialize(application: Application) {
    }

    companion object {
        /**
         * Holds the simple class name, "CalendarIntegrationControllerImpl", for use as a tag.
         */
        private val TAG = CalendarIntegrationControllerImpl::class.java.simpleName
    }
}
