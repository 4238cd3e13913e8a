/*
 * Dagger module that supplies the SDK's calendar store and calendar feature delegate, one instance
 * of each per SdkUiScope component. The store is built from the application context, the scheduler
 * factory, the crash reporter, and the calendar preferences and router that SdkCompatModule binds.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.CalendarStore
import com.galrotro.android.dayofevent.calendar.data.CalendarStoreImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SdkCalendarModule {

    @SdkUiScope
    @Provides
    @JvmName("provideCalendarStore\$sdk_release")
    internal fun provideCalendarStore(
        @Named("application_context") application: Context,
        rxSchedulerFactory: RxSchedulerFactory,
        calendarPreferences: CalendarPreferences,
        crashReporter: CrashReporter,
        calendarRouter: CalendarRouter,
    ): CalendarStore {
        // Each argument comes from the graph, so this store shares the same scoped preferences and
        // router instances that other injections of those types receive.
        return CalendarStoreImpl(application, rxSchedulerFactory, calendarPreferences, crashReporter, calendarRouter)
    }

    @SdkUiScope
    @Provides
    fun provideCalendarFeatureDelegate(): CalendarFeatureDelegate {
        return CalendarFeatureDelegateImpl()
    }
}
