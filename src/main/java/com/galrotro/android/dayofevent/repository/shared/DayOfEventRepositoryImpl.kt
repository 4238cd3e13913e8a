package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Shared repository for one kind of day-of-event response: the network through [api], the disk
 * copy through [diskCache]. Fresh responses are stored, their images prefetched and the update
 * notifier pinged; on log out every cached response is deleted.
 */
abstract class DayOfEventRepositoryImpl<T : Any>(
    private val api: DayOfEventApi<T>,
    private val diskCache: DayOfEventDiskCache<T>,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val updateNotifier: DayOfEventUpdateNotifier,
    private val crashReporter: CrashReporter,
    private val removePrefetchTask: (String) -> Unit = {},
    private val idFinder: (T) -> String,
    private val imagePrefetchers: Array<out DayOfEventImagePrefetcher<T>> = emptyArray(),
    authController: AuthController,
) : DayOfEventRepository<T> {

    // skip(1) ignores the first emission, so only a later change to an undefined user clears the
    // disk cache. After an error reaches failsafe the stream ends and no further log outs are
    // handled. The subscription is never disposed.
    init {
        authController.authUserUpdates()
            .skip(1)
            .filter { !it.isDefined() }
            .flatMapSingle { diskCache.eventIdsOnDisk().flatMap { ids -> diskCache.deleteAll(ids) } }
            .subscribe({}, crashReporter::failsafe)
    }

    // When asked, the scheduled prefetch task for this event is removed before fetching.
    override fun fetch(eventId: String, cancelScheduledWork: Boolean): Single<DayOfEventData<T>> {
        if (cancelScheduledWork) {
            removePrefetchTask(eventId)
        }
        return fetchResponse(eventId, null)
    }

    /**
     * Never errors: a failed request becomes [DayOfEventData.Error].
     */
    protected fun fetchResponse(eventId: String, refreshCount: Long?): Single<DayOfEventData<T>> {
        // The request runs on the api scheduler. Whatever storeIfCacheable emits is what gets
        // prefetched and wrapped as Content. An error at any step, including the store, becomes
        // Error.
        return api.response(eventId, refreshCount)
            .subscribeOn(rxSchedulerFactory.api())
            .flatMap { response -> diskCache.storeIfCacheable(response) }
            .doOnSuccess { response ->
                imagePrefetchers.forEach { it.prefetchImages(response) }
                updateNotifier.update()
            }
            .map<DayOfEventData<T>> { DayOfEventData.Content(it) }
            .onErrorReturn { DayOfEventData.Error(it) }
    }

    /**
     * Loading first, then the stored response for [eventId] (if any) and each newer one, while a
     * fetch runs; a failed fetch emits an Error that tells whether content was shown before it.
     */
    override fun observeData(eventId: String): Observable<DayOfEventData<T>> {
        // defer gives each subscriber its own cacheEmitted flag and its own fetch.
        return Observable.defer {
            var cacheEmitted = false
            // Only the first stored item whose id matches is used. A null from fromCallable
            // completes the Maybe empty, so updates without this event emit nothing.
            val stored = diskCache.updates
                .flatMapMaybe { items -> Maybe.fromCallable<T> { items.values.firstOrNull { idFinder(it) == eventId } } }
                .distinctUntilChanged()
                .doOnNext { cacheEmitted = true }
                .map<DayOfEventData<T>> { DayOfEventData.Content(it) }
            // Only Error results pass through here. Content reaches the observer solely through
            // stored.
            val errors = fetch(eventId)
                .toObservable()
                .ofType(DayOfEventData.Error::class.java)
                .map<DayOfEventData<T>> { it.copy(cacheEmitted = cacheEmitted) }
            Observable.merge(stored, errors)
        }.startWith(DayOfEventData.Loading)
    }

    // Each emitted set of ids from determineEventsToPurge is deleted, and the Boolean from
    // deleteAll is passed on.
    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> {
        return diskCache
            .eventIdsOnDisk()
            .toObservable()
            .determineEventsToPurge(newEvents)
            .flatMapSingle { diskCache.deleteAll(it) }
    }
}
