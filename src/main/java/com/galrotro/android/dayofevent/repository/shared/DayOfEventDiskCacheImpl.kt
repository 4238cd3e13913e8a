/*
 * Keeps an in-memory map of parsed responses, keyed by event id, that mirrors JSON files on disk,
 * and publishes it through a relay. At construction every file is read on the write scheduler, and
 * the resulting map becomes the relay's first value. Storing waits for that value, writes the file
 * if the response is cacheable, and merges the response into the map. Deletion works on the files
 * by name.
 */
package com.galrotro.android.dayofevent.repository.shared

import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import kotlin.reflect.KClass

public abstract class DayOfEventDiskCacheImpl<Response : Any>(
    val kClass: KClass<Response>,
    val type: Type,
    val eventId: Response.() -> String,
    val allFiles: () -> Array<out File>,
    val getFile: (String) -> File,
    val shouldCache: (Response) -> Boolean,
    private val writeScheduler: Scheduler,
    open val gson: Gson,
    open val crashReporter: CrashReporter,
) : DayOfEventDiskCache<Response> {

    /**
     * Cached responses, keyed by their event id string.
     */
    override val updates: BehaviorRelay<Map<String, Response>> = BehaviorRelay.create<Map<String, Response>>()

    init {
        // Runs after updates is initialized, because property initializers and init blocks execute
        // in declaration order; placing it above the relay could hand the subscriber a null relay.
        initMemCache()
    }

    /**
     * An unreadable or unparsable file is reported and dropped rather than failing the whole load;
     * if two files parse to the same event id, associateBy keeps the later one.
     */
    private fun initMemCache() {
        Observable
            .defer { Observable.fromArray(*allFiles()) }
            .subscribeOn(writeScheduler)
            .observeOn(writeScheduler)
            .flatMapMaybe { file ->
                Maybe
                    .fromCallable {
                        @Suppress("BlockingMethodInNonBlockingContext")
                        FileInputStream(file).use { input ->
                            InputStreamReader(input).use { reader ->
                                gson.fromJson<Response>(reader, type)
                            }
                        }
                    }
                    .doOnError { crashReporter.failsafe(it) }
                    .onErrorComplete()
            }
            .toList()
            .map { responses -> responses.associateBy(eventId).toMutableMap() }
            .subscribe({ updates.accept(it) }, { crashReporter.failsafe(it) })
    }

    /**
     * Completes only after the initial load has emitted. A failed write still emits and caches the
     * response, since onErrorReturn yields the same pair.
     */
    override fun storeIfCacheable(response: Response): Single<Response> {
        val responseEventId = eventId(response)

        return updates
            .firstOrError()
            .observeOn(writeScheduler)
            .flatMap { items ->
                Single
                    .fromCallable {
                        if (shouldCache(response)) {
                            @Suppress("BlockingMethodInNonBlockingContext")
                            FileOutputStream(getFile(responseEventId)).use { output ->
                                OutputStreamWriter(output).use { writer ->
                                    gson.toJson(response, type, writer)
                                }
                            }
                        }
                    }
                    .map { items to response }
                    .onErrorReturn { items to response }
            }
            .doOnSuccess { (items, response) ->
                synchronized(updates) {
                    // Merges into the relay's current value rather than the earlier snapshot, so a
                    // store that finished in between is not overwritten; the lock keeps this
                    // read-and-accept from interleaving with another store.
                    updates.accept((updates.value ?: items) + (eventId(response) to response))
                }
            }
            .map(Pair<*, Response>::second)
            .subscribeOn(writeScheduler)
    }

    override fun observeFile(eventId: Long): Observable<Response> {
        return updates.flatMapMaybe { items ->
            Maybe.fromCallable { items[eventId.toString()] }.cast(kClass.java)
        }
    }

    override fun eventIdsOnDisk(): Single<Set<String>> {
        return updates.firstOrError().map { it.keys }
    }

    override fun deleteAll(eventIds: Set<String>): Single<Boolean> {
        return Observable
            .defer { Observable.fromArray(*allFiles()) }
            .flatMap({
                Observable.fromCallable {
                    // A file named 42.json yields 42, which is matched against the given ids as a
                    // string.
                    val fileEventId = it.nameWithoutExtension
                    if (eventIds.contains(fileEventId)) {
                        it.delete()
                        true
                    } else {
                        false
                    }
                }
            }, true, 5)
            .toList()
            .map { it.all { it } } // true if every file on disk was in the given set
            .subscribeOn(writeScheduler)
    }
}
