/*
 * Schedules and runs a background refresh of the user's tickets through WorkManager. The companion
 * builds two unique requests, a one-time post-purchase fetch delayed three minutes and an
 * eight-hour periodic prefetch, and both need a network connection. When run, the worker skips if
 * a fetch succeeded recently or no user is logged in. Otherwise it triggers a reload and blocks in
 * performFetch until both the network and stored ticket streams report, then records the success
 * time that gates later runs.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.LifecycleBoundWorkerUtils
import com.galrotro.android.work.UniqueOneTime
import com.galrotro.android.work.UniquePeriodic
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

class MyTicketsFetchWorker(context: Context, workerParameters: WorkerParameters) : LifecycleBoundWorker<DayOfEventRepositoryInjector>(
    context, workerParameters, DayOfEventRepositoryInjector.COMPONENT_NAME
) {

    companion object {
        /**
         * With REPLACE, each new enqueue cancels the pending request and restarts the three-minute
         * delay, so repeated purchases keep pushing the fetch back.
         */
        fun forPostPurchase(): UniqueOneTime {
            return UniqueOneTime(
                uniqueName = LifecycleBoundWorkerUtils.lazyWorkerName(
                    workerClass = MyTicketsFetchWorker::class.java,
                    tag = "PostPurchase"
                ),
                policy = ExistingWorkPolicy.REPLACE, // If kicked off again, override the pending one.
                request = OneTimeWorkRequestBuilder<MyTicketsFetchWorker>()
                    .setInitialDelay(3, TimeUnit.MINUTES)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                    )
                    .build()
            )
        }

        /**
         * KEEP leaves an already scheduled request and its timing untouched, so calling this again
         * does not reset the eight-hour cycle.
         */
        internal fun forPrefetch(): UniquePeriodic {
            return UniquePeriodic(
                uniqueName = LifecycleBoundWorkerUtils.lazyWorkerName(
                    workerClass = MyTicketsFetchWorker::class.java,
                    tag = "Prefetch"
                ),
                policy = ExistingPeriodicWorkPolicy.KEEP, // If enabled prefetch again, keep existing pending.
                request = PeriodicWorkRequestBuilder<MyTicketsFetchWorker>(8, TimeUnit.HOURS).setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                ).build()
            )
        }
    }

    override fun injectSelf(injector: DayOfEventRepositoryInjector) = injector.inject(this)

    @Inject
    lateinit var preferences: DayOfEventRepositoryPreferences

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var myTicketsBuzzfeedController: MyTicketsBuzzfeedController

    @Inject
    lateinit var myTicketsRepository: MyTicketsRepository

    @Inject
    lateinit var crashReporter: CrashReporter

    override fun run(): ListenableWorker.Result {
        // Skip the fetch if the last successful one happened within the last 20h.
        // With the 8h period this makes the background prefetch run roughly every 24h.
        // It can still run more frequently if triggered by the post-purchase work request
        val nowInMillis = System.currentTimeMillis()
        // Because of abs, a stored time in the future, such as after the device clock moves back,
        // also counts as recent. For example, a last success 19h ago skips the run, while one 21h
        // ago proceeds.
        if (abs(nowInMillis - preferences.successfulLastFetchTimeInSystemMillis) < TimeUnit.HOURS.toMillis(20)) {
            return ListenableWorker.Result.success()
        }

        // A logged-out user is reported as success rather than retry, so WorkManager schedules no
        // retry for this case.
        if (!authController.isLoggedIn()) {
            return ListenableWorker.Result.success()
        }

        return try {
            // The returned pair is not used. Reaching the next line only means that both streams
            // produced a done output within performFetch's default 25-second timeout.
            performFetch(
                myTicketsBuzzfeedController.output,
                myTicketsRepository.stored,
                lifecycle = stopped(),
                reloadDelegate = {
                    myTicketsBuzzfeedController.reload()
                }
            )

            preferences.successfulLastFetchTimeInSystemMillis = System.currentTimeMillis()

            ListenableWorker.Result.success()
        } catch (ex: Throwable) {
            crashReporter.failsafe(ex)

            ListenableWorker.Result.retry()
        }
    }
}
