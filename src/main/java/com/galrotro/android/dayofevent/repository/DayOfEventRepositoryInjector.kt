/*
 * Dependency-injection component for the day-of-event repository: it extends the Rx scheduler
 * injector, provides the header and widget image prefetchers, and injects dependencies into the
 * three fetch workers.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Injector

interface DayOfEventRepositoryInjector : RxSchedulerFactory2Injector {

    fun headerImageCache(): HeaderImagePrefetcher

    fun widgetImageCache(): WidgetsImagePrefetcher

    fun inject(worker: EventTicketsFetchWorker)

    fun inject(worker: MembershipCardsFetchWorker)

    fun inject(worker: MyTicketsFetchWorker)

    companion object {
        // The interface's canonical class name serves as a fixed component key, and @JvmField
        // exposes it to Java as a static field.
        @JvmField
        val COMPONENT_NAME: String = DayOfEventRepositoryInjector::class.java.canonicalName!!
    }
}
