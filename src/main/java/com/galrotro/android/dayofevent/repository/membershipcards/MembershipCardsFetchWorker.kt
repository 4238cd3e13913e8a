/*
 * Runs a WorkManager job that fetches membership cards for one id and reports success, retry or
 * failure. forPrefetch builds a uniquely named request that needs a connected network. The id goes
 * into the input data, and run reads it back from there. injectSelf supplies the repository that
 * run uses, and run waits for the fetch under a time limit.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.UniqueOneTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MembershipCardsFetchWorker(
    context: Context,
    workerParameters: WorkerParameters
) : LifecycleBoundWorker<DayOfEventRepositoryInjector>(
    context = context,
    workerParameters = workerParameters,
    componentName = DayOfEventRepositoryInjector.COMPONENT_NAME
) {
    companion object {
        /**
         * For example, id "42" gives a name ending in MembershipCardsFetchWorker.42, while an
         * empty id drops the suffix, so all empty-id requests share one name. REPLACE lets a new
         * request under an existing name replace the pending one.
         */
        fun forPrefetch(membershipCardId: String): UniqueOneTime {
            // The card id makes the work name unique per card
            val uniqueSuffix = if (membershipCardId.isEmpty()) "" else ".$membershipCardId"
            val request = OneTimeWorkRequest.Builder(MembershipCardsFetchWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID", membershipCardId)
                        .build()
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            return UniqueOneTime(
                "com.galrotro.android.work.galrotro.work." + MembershipCardsFetchWorker::class.java.simpleName + uniqueSuffix,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }

    @Inject
    lateinit var membershipCardsRepository: MembershipCardsRepository

    override fun injectSelf(injector: DayOfEventRepositoryInjector) {
        injector.inject(this)
    }

    override fun run(): Result {
        // Work without the id fails outright rather than retrying, since every retry would read
        // the same input.
        val eventId = inputData.getString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID") ?: return Result.failure()

        return try {
            // blockingFirst waits for the first emission. A timeout, an error, or a stream that
            // completes without an item makes it throw, and every such throwable becomes retry.
            membershipCardsRepository.fetch(eventId, cancelScheduledWork = false)
                .toObservable()
                .takeUntilStopped()
                .timeout(25, TimeUnit.SECONDS)
                .blockingFirst()
            Result.success()
        } catch (ignore: Throwable) {
            Result.retry()
        }
    }
}
