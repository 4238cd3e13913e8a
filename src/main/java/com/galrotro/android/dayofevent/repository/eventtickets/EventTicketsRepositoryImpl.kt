/*
 * Provides event ticket data by configuring the shared DayOfEventRepositoryImpl with the tickets
 * API, disk cache, screenshot and header image prefetchers, and a task that cancels prefetch work.
 * On top of that shared behaviour, it wires in EventTicketsRefetcher. Every response emitted by
 * the API is handed to the refetcher on the io scheduler. When the refetcher's timer fires,
 * fetchResponse is called for that event id and refresh count.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import io.reactivex.Observable

/**
 * Responses are keyed by eventId. Cancelling an event's prefetch worker reports any error to
 * crashReporter.failsafe instead of leaving it unhandled.
 */
internal class EventTicketsRepositoryImpl(
    eventTicketsApi: EventTicketsApi,
    diskCache: EventTicketsDiskCache,
    screenshotCache: ScreenshotImageCache,
    headerImageCache: HeaderImagePrefetcher,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    private val eventTicketsRefetcher: EventTicketsRefetcher,
    rxSchedulerFactory: RxSchedulerFactory2,
    private val workManager: GalroTroWorkManager,
    authController: AuthController,
) : DayOfEventRepositoryImpl<EventTicketsResponse>(
    api = eventTicketsApi,
    diskCache = diskCache,
    rxSchedulerFactory = rxSchedulerFactory,
    updateNotifier = updateNotifier,
    crashReporter = crashReporter,
    removePrefetchTask = { eventId ->
        workManager.cancel(EventTicketsFetchWorker.forPrefetch(eventId))
            .subscribe({}, crashReporter::failsafe)
    },
    idFinder = { it.eventId },
    imagePrefetchers = arrayOf<DayOfEventImagePrefetcher<EventTicketsResponse>>(
        screenshotCache,
        headerImageCache,
    ),
    authController = authController,
),
    EventTicketsRepository {

    // Both subscriptions live as long as this object; their disposables are not kept.
    init {
        // checkRefetch passes each response through unchanged, so subscribing only serves to
        // schedule refetches.
        val prefetchObservable = eventTicketsApi.onNextResponse()
            .observeOn(rxSchedulerFactory.io())
            .checkRefetch()

        prefetchObservable.subscribe()

        // Each timer-fired request starts a fetch on the io scheduler and forwards the stored
        // refreshCount.
        eventTicketsRefetcher.onNewFetchRequest()
            .observeOn(rxSchedulerFactory.io())
            .flatMapSingle { fetchResponse(it.eventId, it.refreshCount) }
            .subscribe()
    }

    // The refetcher returns Observable.just of the same response, so this flatMap emits exactly
    // one item per input.
    private fun Observable<EventTicketsResponse>.checkRefetch(): Observable<EventTicketsResponse> =
        flatMap { eventTicketsRefetcher.parseResponse(it) }

}
