/*
 * Polls the feed by calling the controller's reload() on a timer while any ingestion in its output
 * is PENDING or PROCESSING. setIsActive(true) subscribes to the controller's output. Every call
 * first disposes the previous subscription, so repeated calls never run two timers, and
 * setIsActive(false) leaves none running.
 */
package com.galrotro.android.dayofevent.mytickets.ingestions

import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * While active, reloads the feed every [intervalSeconds] as long as it shows an uploaded ticket
 * file that the server is still processing, so its card moves on to its result without a pull to
 * refresh.
 */
class MyTicketsIngestionsRefetcher(
    private val buzzfeedController: MyTicketsBuzzfeedController,
    private val intervalSeconds: Long = REFETCH_INTERVAL_SECONDS,
    private val scheduler: Scheduler = Schedulers.computation(),
) {
    private var disposable: Disposable? = null

    fun setIsActive(isActive: Boolean) {
        disposable?.dispose()
        disposable = null
        if (!isActive) return

        disposable = buzzfeedController.output
            .map { output ->
                var inProgress = false
                // One matching ingestion anywhere in the walked content is enough; for any other
                // content type the as? cast gives a null status, which matches neither value.
                output.walkDownContent { content ->
                    val status = (content as? MyTicketsBuzzfeedContentIngestion)?.data?.status
                    if (status == MyTicketsBuzzfeedContentIngestion.Data.Status.PENDING ||
                        status == MyTicketsBuzzfeedContentIngestion.Data.Status.PROCESSING
                    ) {
                        inProgress = true
                    }
                }
                inProgress
            }
            .distinctUntilChanged()
            .switchMap { inProgress ->
                if (inProgress) {
                    // distinctUntilChanged above keeps repeated in-progress outputs from
                    // restarting this timer. The first reload therefore comes one interval (10 s
                    // by default) after polling starts, then one each interval until an output has
                    // nothing in progress.
                    Observable.interval(intervalSeconds, intervalSeconds, TimeUnit.SECONDS, scheduler)
                } else {
                    // never() emits nothing, so no reload runs until a later output is in progress
                    // again.
                    Observable.never()
                }
            }
            .subscribe({ buzzfeedController.reload() }, {})
    }

    companion object {
        const val REFETCH_INTERVAL_SECONDS = 10L
    }
}
