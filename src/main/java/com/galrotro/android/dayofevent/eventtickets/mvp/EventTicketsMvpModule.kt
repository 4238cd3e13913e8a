/*
 * Dagger module that builds the event tickets presenter for an MVP host scope. providePresenter
 * receives every collaborator from the graph and hands it by name to EventTicketsPresenterImpl.
 * Its scheduler argument is picked by the PresenterViewModel qualifier, which matches the binding
 * from providePresenterScheduler. That binding wraps a file-level executor that is created lazily,
 * so one worker thread is started on first use and then reused by every scope.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.venue.commerce.domain.behavior.UserSessionInitializingController
import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Qualifier

@Module
internal class EventTicketsMvpModule {

    /**
     * Scoped to the host, so injections within the same host scope get one shared presenter rather
     * than a fresh one each time.
     */
    @MvpHostScope
    @Provides
    fun providePresenter(
        eventTicketsRepository: EventTicketsRepository,
        eventTicketAnalytics: EventTicketsAnalytics,
        pdfRepository: PdfRepository,
        widgetsRepository: WidgetsRepository,
        dayOfEventNavigator: DayOfEventNavigator,
        transferSellController: EventTicketsTransferSellControllerImpl,
        marketplaceController: MarketplaceController,
        googlePayPassesRepository: GooglePayPassesRepository,
        locationController: LocationController,
        userSessionInitializingController: UserSessionInitializingController,
        networkStatusService: NetworkStatusService,
        weatherAttribution: WeatherAttribution,
        scheduleBrightnessHelper: ScheduleBrightnessHelper,
        venueNextAvailabilityResponseMapper: VenueNextAvailabilityResponseMapper,
        crashReporter: CrashReporter,
        logger: Logger,
        rxSchedulerFactory: RxSchedulerFactory2,
        @PresenterViewModel scheduler: Scheduler,
    ): EventTicketsPresenter {
        // Named arguments keep this call correct even if the constructor's parameter order
        // changes. Several names differ from the provider's parameters (analytics,
        // venueNextAvailabilityMapper, viewModelScheduler), so a renamed constructor parameter
        // must be renamed here too.
        return EventTicketsPresenterImpl(
            eventTicketsRepository =
            eventTicketsRepository,
            analytics =
            eventTicketAnalytics,
            pdfRepository =
            pdfRepository,
            widgetsRepository =
            widgetsRepository,
            dayOfEventNavigator =
            dayOfEventNavigator,
            transferSellController =
            transferSellController,
            marketplaceController =
            marketplaceController,
            googlePayPassesRepository =
            googlePayPassesRepository,
            locationController =
            locationController,
            userSessionInitializingController = userSessionInitializingController,
            networkStatusService =
            networkStatusService,
            weatherAttribution =
            weatherAttribution,
            scheduleBrightnessHelper = scheduleBrightnessHelper,
            venueNextAvailabilityMapper = venueNextAvailabilityResponseMapper,
            crashReporter = crashReporter,
            logger =
            logger,
            rxSchedulerFactory = rxSchedulerFactory,
            viewModelScheduler = scheduler,
        )
    }

    /**
     * Only Scheduler requests marked PresenterViewModel resolve to this binding. Each host scope
     * gets its own Scheduler wrapper, but every wrapper feeds the same executor thread.
     */
    @PresenterViewModel
    @MvpHostScope
    @Provides
    fun providePresenterScheduler(): Scheduler {
        // A single-thread executor makes work submitted through this scheduler run one task at a
        // time, in submission order, so presenter state touched there needs no extra locking. The
        // thread is shared by all host scopes and is never shut down here.
        return Schedulers.from(presenterExecutor)
    }

    /**
     * This qualifier pairs the provider above with the scheduler parameter of providePresenter.
     * Removing it from either side breaks that match.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PresenterViewModel
}

/**
 * The lazy delegate creates the executor once per process, on the first scheduler request, and
 * gives every later request that same instance.
 */
private val presenterExecutor by lazy {
    // RxJava's executor-backed scheduler uses a ScheduledExecutorService's own scheduling for
    // delayed tasks. The factory names the thread so it can be recognized in thread dumps and
    // crash traces.
    Executors.newSingleThreadScheduledExecutor {
        Thread(it, "EventTicketsPresenterScheduler")
    }
}
