/*
 * Configures the shared disk cache for widgets responses by handing it lambdas: reading the event
 * id from a response, listing and locating cache files through the file manager, and deciding
 * cacheability. Gson serialises with a TypeToken for WidgetsResponse, and writes go to the
 * injected scheduler.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCacheImpl
import io.reactivex.Scheduler

class WidgetsDiskCacheImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    @DayOfEventCache
    writeScheduler: Scheduler,
    override val gson: Gson,
    override val crashReporter: CrashReporter,
) : DayOfEventDiskCacheImpl<WidgetsResponse>(
    kClass = WidgetsResponse::class,
    type = object : TypeToken<WidgetsResponse>() {}.type,
    eventId = { eventId },
    allFiles = {
        fileManager.getWidgetsCacheDir()
            .listFiles()
    },
    getFile = { id -> fileManager.getWidgetsCacheFile(id) },
    shouldCache = { response -> response.meta?.cache == true },
    writeScheduler = writeScheduler,
    gson = gson,
    crashReporter = crashReporter
), WidgetsDiskCache
