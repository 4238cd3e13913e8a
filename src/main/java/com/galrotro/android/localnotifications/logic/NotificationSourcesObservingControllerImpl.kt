/*
 * Subscribes to every injected notification source and passes each emitted notification group to
 * the ingest controller on the computation scheduler. beginObservingSources opens one subscription
 * per source, and the sources run independently of each other. Within a source,
 * concatMapCompletable waits for one group's ingestion to complete before it starts the next. An
 * error ends that source's subscription and goes to the crash reporter's failsafe.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.localnotifications.core.logic.IngestNotificationGroupController
import com.galrotro.android.localnotifications.core.logic.NotificationSource
import com.galrotro.android.localnotifications.core.logic.NotificationSourcesObservingController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import javax.inject.Inject

internal class NotificationSourcesObservingControllerImpl @Inject constructor(
    private val ingestNotificationGroupController: IngestNotificationGroupController,
    private val notificationSources: Set<@JvmSuppressWildcards NotificationSource>,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val crashReporter: CrashReporter
) : NotificationSourcesObservingController {

    /**
     * Every call subscribes each source again, adding to any subscriptions from earlier calls.
     */
    override fun beginObservingSources() {
        notificationSources.forEach { notificationSource ->
            // Groups from each source are ingested one at a time; an error is handed to the crash reporter.
            notificationSource.notificationsObservable
                .observeOn(rxSchedulerFactory.computation())
                .concatMapCompletable { ingestNotificationGroupController.ingestNotificationGroup(it) }
                .subscribe(
                    {
                    },
                    {
                        crashReporter.failsafe(it)
                    }
                )
        }
    }
}
