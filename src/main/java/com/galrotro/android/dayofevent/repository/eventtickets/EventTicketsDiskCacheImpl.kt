/*
 * Caches `EventTicketsResponse` objects on disk, one file per event id, under the event tickets
 * cache directory from `DayOfEventRepositoryFileManager`. All storage logic sits in the shared
 * `DayOfEventDiskCacheImpl`. This class only hands it a set of lambdas: a Gson type token, how to
 * read the event id, how to list and locate files, and when a response may be stored. Writes run
 * on the injected `@DayOfEventCache` scheduler.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCacheImpl
import io.reactivex.Scheduler

/**
 * Only responses whose `meta?.cache` is exactly true are cached, so a null `meta` or a null flag
 * means nothing is stored. `listFiles()` can return null when the directory is missing or
 * unreadable.
 */
internal class EventTicketsDiskCacheImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    @DayOfEventCache writeScheduler: Scheduler,
    override val gson: Gson,
    override val crashReporter: CrashReporter,
) : EventTicketsDiskCache, DayOfEventDiskCacheImpl<EventTicketsResponse>(
    kClass = EventTicketsResponse::class,
    type = object : TypeToken<EventTicketsResponse>() {}.type,
    eventId = { eventId },
    allFiles = { fileManager.getEventTicketsCacheDir().listFiles() },
    getFile = { id -> fileManager.getEventTicketsCacheFile(id) },
    shouldCache = { response -> response.meta?.cache == true },
    writeScheduler = writeScheduler,
    gson = gson,
    crashReporter = crashReporter
)
