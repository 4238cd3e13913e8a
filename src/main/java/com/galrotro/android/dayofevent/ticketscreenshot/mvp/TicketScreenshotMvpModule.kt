/*
 * Wires the ticket screenshot screen into Dagger. One presenter is built per MvpHostScope and
 * exposed only as TicketScreenshotPresenter. It gets the navigator for going back, the cache that
 * resolves ticket image URIs, and both scheduler factories: the first supplies the main scheduler,
 * the second the io scheduler.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides

@Module
class TicketScreenshotMvpModule {

    @Provides
    @MvpHostScope
    fun providePresenter(
        dayOfEventNavigator: DayOfEventNavigator,
        screenshotImageCache: ScreenshotImageCache,
        rxSchedulerFactory: RxSchedulerFactory,
        rxSchedulerFactory2: RxSchedulerFactory2
    ): TicketScreenshotPresenter = TicketScreenshotPresenterImpl(
        dayOfEventNavigator = dayOfEventNavigator,
        screenshotImageCache = screenshotImageCache,
        rxSchedulerFactory = rxSchedulerFactory,
        rxSchedulerFactory2 = rxSchedulerFactory2
    )
}
