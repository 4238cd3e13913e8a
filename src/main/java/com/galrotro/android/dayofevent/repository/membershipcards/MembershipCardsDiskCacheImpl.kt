/*
 * Configures the shared Gson-backed disk cache for membership cards responses. The base class is
 * handed the cache directory and per-file lookup, the key read from each response, and a rule that
 * decides which responses get written.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCacheImpl
import io.reactivex.Scheduler

/**
 * listFiles() returns null when the directory is missing or can't be read, and orEmpty() turns
 * that into an empty array. shouldCache answers false for the Unknown variant and true for every
 * other response.
 */
internal class MembershipCardsDiskCacheImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    @DayOfEventCache writeScheduler: Scheduler,
    override val gson: Gson,
    override val crashReporter: CrashReporter
) : DayOfEventDiskCacheImpl<MembershipCardsResponse>(
    kClass = MembershipCardsResponse::class,
    type = object : TypeToken<MembershipCardsResponse>() {}.type,
    eventId = { meta.cacheKey },
    allFiles = { fileManager.getMembershipCardsCacheDir().listFiles().orEmpty() },
    getFile = fileManager::getMembershipCardsCacheFile,
    shouldCache = { it !is MembershipCardsResponse.Unknown },
    writeScheduler = writeScheduler,
    gson = gson,
    crashReporter = crashReporter
), MembershipCardsDiskCache
