/*
 * Supplies the calendar integration presenter to Dagger. It wires the calendar store, the Rx
 * scheduler factory, calendar preferences and the feature delegate into
 * CalendarIntegrationPresenterImpl by named arguments.
 */
package com.galrotro.android.dayofevent.calendar.data

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenterImpl
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides

@Module
class CalendarAddMvpModule {

    /**
     * Being scoped to MvpHostScope, Dagger builds the presenter once per host-scoped component and
     * hands the same instance to every injection within that scope.
     */
    @Provides
    @MvpHostScope
    fun providePresenter(
        calendarStore: CalendarStore,
        rxSchedulerFactory: RxSchedulerFactory,
        calendarPreferences: CalendarPreferences,
        calendarFeatureDelegate: CalendarFeatureDelegate,
    ): CalendarIntegrationPresenter = CalendarIntegrationPresenterImpl(
        calendarStore = calendarStore,
        rxSchedulerFactory = rxSchedulerFactory,
        calendarPreferences = calendarPreferences,
        featureDelegate = calendarFeatureDelegate
    )
}
