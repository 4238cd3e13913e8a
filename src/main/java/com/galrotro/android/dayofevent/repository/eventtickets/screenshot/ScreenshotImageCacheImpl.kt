/*
 * Resolves each ticket's screenshot to a URI and loads screenshots ahead of time. Prefetch
 * requests go through a relay, which the subscription made at construction feeds into
 * screenshotUriForTicket on the io scheduler. Purging compares the event ids stored on disk with a
 * new set.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.functions.Function

class ScreenshotImageCacheImpl(
    private val screenshotStore: EventTicketsScreenshotStore,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
) : ScreenshotImageCache {

    private val fetchRelay = PublishRelay.create<Pair<EventTicketGroup, EventTicket>>()

    init {
        // flatMap lets several loads run at once, and the emitted URIs are discarded.
        fetchRelay
            .observeOn(rxSchedulerFactory2.io())
            .flatMap { (ticketGroup, ticket) ->
                screenshotUriForTicket(ticketGroup, ticket)
            }
            .subscribe()
    }

    override fun prefetchImages(response: EventTicketsResponse?) {
        response
            ?.ticketGroups
            ?.data
            ?.forEach { ticketGroup ->
                ticketGroup
                    .tickets
                    .forEach { ticket ->
                        if (ticket.image?.url != null) {
                            // Only tickets with an image URL are queued, since the others have
                            // nothing to load.
                            fetchRelay.accept(ticketGroup to ticket)
                        }
                    }
            }
    }

    /**
     * Any error that reaches the end, such as a failed read with no fallback URL, completes the
     * stream empty. This stops the relay subscription from being terminated.
     */
    override fun screenshotUriForTicket(ticketGroup: EventTicketGroup, ticket: EventTicket): Observable<Uri> =
        screenshotStore
            .imageForItem(ticketGroup.eventId, ticket)
            .subscribeOn(rxSchedulerFactory2.io())
            .observeOn(rxSchedulerFactory2.io())
            .flatMap { screenshotMeta: ScreenshotTicketMeta ->
                screenshotMeta
                    .screenshotUri
                    .onErrorResumeNext(Function { error ->
                        if (ticket.image?.url != null) {
                            // If the cached screenshot can't be read, the ticket's remote URL is
                            // parsed and emitted instead.
                            Observable.just(ticket.image?.url?.let(Uri::parse))
                        } else {
                            Observable.error(error)
                        }
                    })
            }
            .onErrorResumeNext(Observable.empty())

    /**
     * Only the first set of on-disk event ids is read and passed with newEvents to
     * determineEventsToPurge. deleteAll's result is emitted for each set it yields.
     */
    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> {
        return screenshotStore
            .eventIdsOnDisk()
            .toObservable()
            .take(1)
            .determineEventsToPurge(newEvents)
            .flatMapSingle { screenshotStore.deleteAll(it) }
    }
}
