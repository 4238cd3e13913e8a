/*
 * Builds the membership cards repository on the shared day-of-event repository base. The base is
 * passed the API service, disk cache, schedulers, update notifier, crash reporter and auth
 * controller, plus two lambdas specific to membership cards.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * removePrefetchTask cancels the UniqueOneTime that forPrefetch builds for the event id. It
 * subscribes so the cancel runs and sends any error to crashReporter.failsafe. idFinder reads
 * meta.cacheKey, the same key the disk cache uses as eventId.
 */
internal class MembershipCardsRepositoryImpl @Inject constructor(
    apiService: MembershipCardsApiService,
    diskCache: MembershipCardsDiskCache,
    rxSchedulerFactory: RxSchedulerFactory2,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    private val workManager: GalroTroWorkManager,
    authController: AuthController
) : DayOfEventRepositoryImpl<MembershipCardsResponse>(
    api = apiService,
    diskCache = diskCache,
    rxSchedulerFactory = rxSchedulerFactory,
    updateNotifier = updateNotifier,
    crashReporter = crashReporter,
    removePrefetchTask = { eventId ->
        workManager
            .cancel(MembershipCardsFetchWorker.forPrefetch(membershipCardId = eventId))
            .subscribe(Action { }, Consumer { crashReporter.failsafe(it) })
    },
    idFinder = { it.meta.cacheKey },
    authController = authController
), MembershipCardsRepository
