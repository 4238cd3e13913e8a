/*
 * Turns a My Tickets buzzfeed output into background fetch jobs, and passes the current ids to
 * every injected cache purger. triggerPrefetchJobs walks the content into Prefetchable wrappers
 * and enqueues a job for each one that asks to prefetch. It then pushes the set of all valid ids
 * into a relay, which the constructor has already wired to the purgers on the io scheduler. Both
 * the jobs and the purges run asynchronously.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable.PrefetchId
import com.galrotro.android.utilities.exhaustive
import com.galrotro.android.work.GalroTroWorkManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PrefetchManagerImpl @Inject constructor(
    cachePurgers: Set<@JvmSuppressWildcards DayOfEventCachePurger>,
    private val workManager: GalroTroWorkManager,
    private val crashReporter: CrashReporter
) : PrefetchManager {
    /**
     * A relay never terminates, so every accept call keeps feeding the same purge pipeline.
     */
    private val newPrefetchableIds: PublishRelay<Set<String>> = PublishRelay.create()

    /**
     * flatMap hands each id set to all purgers without waiting for one purge to finish before
     * starting the next. With no purgers, nothing is emitted.
     */
    init {
        newPrefetchableIds
            .observeOn(Schedulers.io())
            .flatMap { newEvents ->
                Observable.fromArray(*cachePurgers.toTypedArray())
                    .flatMap { cachePurger ->
                        cachePurger.purgeCachedEventsIfNecessary(newEvents)
                    }
            }
            .subscribe()
    }

    override fun triggerPrefetchJobs(output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?) {
        // A None state returns here, so neither jobs nor purgers see this output.
        if (output == null || output.state is MyTicketsBuzzfeedState.None) {
            return
        }

        val prefetchables = allEventTicketPointers(output)
        prefetchables
            .filter { prefetchable -> prefetchable.shouldPrefetch() }
            .forEach { prefetchable -> startPrefetchJob(prefetchable) }

        // Ids come from every prefetchable, not only the prefetched ones. For example, ticket
        // pointers "a" (prefetch true) and "b" (false) enqueue one job but send {"a","b"}. Unknown
        // ids are dropped, and duplicates collapse in the set.
        prefetchables
            .map { it.prefetchId() }
            .filterIsInstance<PrefetchId.Valid>()
            .map { it.value }
            .toSet()
            .apply { newPrefetchableIds.accept(this) }
    }

    /**
     * Enqueue errors go to crashReporter.failsafe, success is ignored, and the subscription is not
     * kept. An Unknown id starts no job.
     */
    private fun startPrefetchJob(prefetchable: Prefetchable) {
        when (val id = prefetchable.prefetchId()) {
            is PrefetchId.Valid -> when (prefetchable) {
                is Prefetchable.EventTicketsPrefetchable -> workManager
                    .enqueue(EventTicketsFetchWorker.forPrefetch(id.value))
                    .subscribe({}, crashReporter::failsafe)
                is Prefetchable.MembershipCardPrefetchable -> workManager
                    .enqueue(MembershipCardsFetchWorker.forPrefetch(id.value))
                    .subscribe({}, crashReporter::failsafe)
            }.exhaustive
            is PrefetchId.Unknown -> {}
        }
    }

    /**
     * Collects, in walk order, every ticket pointer and membership card that walkDownContent
     * visits. Other content is skipped, and an output with neither gives an empty array.
     */
    private fun allEventTicketPointers(output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>): Array<Prefetchable> {
        val result = ArrayList<Prefetchable>()

        output.walkDownContent { content ->
            if (content is MyTicketsBuzzfeedContentEventTicketsPointer) {
                result.add(Prefetchable.EventTicketsPrefetchable(content))
            } else if (content is MyTicketsCard) {
                result.add(Prefetchable.MembershipCardPrefetchable(content))
            }
        }

        return result.toTypedArray()
    }
}
