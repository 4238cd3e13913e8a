/*
 * Dagger module that builds the takeover presenter once per MVP host scope. It passes the
 * constructor flag straight through, so the host decides whether the presenter looks for an active
 * takeover at all.
 */
package com.galrotro.android.dayofevent.eventtickets.takeover

import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides

@Module
class EventTicketsTakeoverModule(
    val shouldCheck: Boolean
) {

    @Provides
    @MvpHostScope
    fun provideEventTicketsTakeoverPresenter(
        myTicketsRepository: MyTicketsRepository,
        rxSchedulerFactory: RxSchedulerFactory
    ) = EventTicketsTakeoverPresenter(shouldCheck, myTicketsRepository, rxSchedulerFactory)
}
