/*
 * Dagger subcomponent, held in the MVP host scope, that injects an event tickets fragment. It
 * draws on four modules: the event tickets MVP module, the fragment module, the calendar-add
 * module and the map widget module.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule
import com.galrotro.android.mvp.MvpHostScope

import dagger.Subcomponent

@MvpHostScope
@Subcomponent(modules = [EventTicketsMvpModule::class, EventTicketsFragmentModule::class, CalendarAddMvpModule::class, MapWidgetModule::class])
interface EventTicketsFragmentComponent {
    /**
     * Field-injects the fragment, which must happen before the fragment reads any injected member.
     */
    fun inject(eventTicketsFragment: EventTicketsFragment)

    /**
     * The builder takes no arguments, so every binding comes from the listed modules or the parent
     * component.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): EventTicketsFragmentComponent
    }
}
