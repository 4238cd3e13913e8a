/*
 * Runs a WorkManager job that prefetches ticket data for one event through
 * `EventTicketsRepository`. `forPrefetch` builds the job as unique one-time work keyed by the
 * event id, needing a connected network and passing the id in its input data. `run` reads that id
 * back and blocks until the repository emits a first value or 25 seconds pass. Any error or
 * timeout asks WorkManager to retry. A missing id fails the job for good.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.UniqueOneTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EventTicketsFetchWorker(
    context: Context,
    workerParameters: WorkerParameters
) : LifecycleBoundWorker<DayOfEventRepositoryInjector>(context, workerParameters, DayOfEventRepositoryInjector.COMPONENT_NAME) {

    @Inject
    lateinit var eventTicketsRepository: EventTicketsRepository

    override fun injectSelf(injector: DayOfEventRepositoryInjector) = injector.inject(worker = this)

    override fun run(): Result {
        // With no id, retrying cannot help, so the job ends as a failure rather than a retry.
        val eventId = inputData.getString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID") ?: return Result.failure()

        return try {
            // `blockingFirst` throws if the stream completes without emitting, or when the 25
            // second timeout fires. Both cases land in the catch below.
            eventTicketsRepository.fetch(eventId, false)
                .toObservable()
                .takeUntilStopped()
                .timeout(
                    25L,
                    TimeUnit.SECONDS
                )
                .blockingFirst()

            Result.success()
        } catch (throwable: Throwable) {
            // Every throwable, timeouts included, is treated as temporary, and the job is retried.
            Result.retry()
        }
    }

    companion object {
        /**
         * The unique name ends in ".<id>", so each event gets its own slot, and REPLACE applies
         * per event. An empty id drops the suffix but is still put in the input, and since it is
         * non-null, `run` proceeds with it.
         */
        fun forPrefetch(eventTicketsId: String) = UniqueOneTime(
            uniqueName = "com.galrotro.android.work.galrotro.work." + EventTicketsFetchWorker::class.java.simpleName +
                if (eventTicketsId.isEmpty()) "" else ".$eventTicketsId",
            policy = ExistingWorkPolicy.REPLACE,
            request = OneTimeWorkRequestBuilder<EventTicketsFetchWorker>()
                // put the requested event id in the input
                .setInputData(
                    Data.Builder()
                        .putString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID", eventTicketsId)
                        .build()
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        )
    }
}
