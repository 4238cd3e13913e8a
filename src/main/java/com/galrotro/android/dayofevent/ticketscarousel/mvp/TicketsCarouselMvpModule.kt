/*
 * A Dagger module that builds the carousel presenter from the event-tickets repository, PDF
 * repository, navigator, brightness helper and scheduler factory. The provider is scoped to the
 * MVP host, so each fragment component reuses one presenter instance across injections.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides

@Module
class TicketsCarouselMvpModule {
    @MvpHostScope
    @Provides
    fun providePresenter(
        eventTicketsRepository: EventTicketsRepository,
        pdfRepository: PdfRepository,
        dayOfEventNavigator: DayOfEventNavigator,
        screenBrightnessHelper: ScheduleBrightnessHelper,
        rxSchedulerFactory: RxSchedulerFactory
    ): TicketsCarouselPresenter = TicketsCarouselPresenterImpl(
        eventTicketsRepository,
        pdfRepository,
        dayOfEventNavigator,
        screenBrightnessHelper,
        rxSchedulerFactory
    )
}
