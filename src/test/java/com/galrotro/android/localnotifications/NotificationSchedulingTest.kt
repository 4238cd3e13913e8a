/*
 * Wires IngestNotificationGroupControllerImpl and its three collaborators around one in-memory
 * NotificationWorkRepository and a GeofenceRemovalController, both of which append to done. Every
 * scheduler is the trampoline, so ingestNotificationGroup completes synchronously. The final list
 * therefore records each side effect in the order the controller made it: first the cleanup of
 * work that no notification in the group claims, then the scheduling of notifications that are not
 * already held.
 */
package com.galrotro.android.localnotifications

import com.galrotro.android.geofencing.logic.GeofenceRemovalController
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.model.DelayedGeofenceActivationWorkPayload
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.LocalNotification.Condition
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import com.galrotro.android.localnotifications.core.model.ScheduledWork
import com.galrotro.android.localnotifications.logic.CleanupUnusedGroupArtifactsImpl
import com.galrotro.android.localnotifications.logic.FilterAlreadyScheduledNotificationsControllerImpl
import com.galrotro.android.localnotifications.logic.IngestNotificationGroupControllerImpl
import com.galrotro.android.localnotifications.logic.NotificationSchedulingControllerImpl
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory2
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** An event's notification group is scheduled by its conditions; done work is skipped, stale work cleaned up. */
class NotificationSchedulingTest {

    /**
     * Shared log of every side effect, in call order.
     */
    private val done = mutableListOf<String>()

    /** The group's work that WorkManager already holds: n1 is scheduled, "old" belongs to no notification any more. */
    private val work = object : NotificationWorkRepository {
        // w-1 carries n1's tag, so n1 counts as already scheduled. w-old carries "old", which no
        // notification in the group has.
        private val existing = listOf(ScheduledWork("w-1", setOf("event_ticket_42", "n1")), ScheduledWork("w-old", setOf("event_ticket_42", "old")))
        // Both queries filter by tag in the same way, so the unfinished-or-successful query and
        // the full query return the same list.
        override fun queryUnfinishedAndSuccessfulWorkByTag(tag: String) = Single.just(existing.filter { tag in it.tags })
        override fun queryWorkByTag(tag: String) = Single.just(existing.filter { tag in it.tags })
        // Logs the scheduled time in milliseconds; for example, Date(2_000) is logged as "at
        // 2000".
        override fun schedule(payload: NotificationWorkPayload) = Completable.fromAction { done.add("notify ${payload.uniqueName} at ${payload.scheduledAt.time}") }
        // A geofence activation logs only its unique name, not a time.
        override fun schedule(payload: DelayedGeofenceActivationWorkPayload) = Completable.fromAction { done.add("geofence ${payload.uniqueName}") }
        // Cancels are logged by work id.
        override fun cancel(workId: String) = Completable.fromAction { done.add("cancel $workId") }
    }

    private val geofences = object : GeofenceRemovalController {
        // Geofence removals are logged by the tag they are given.
        override fun removeGeofencesByTag(tag: String) = Completable.fromAction { done.add("remove geofences $tag") }
    }

    /**
     * Every notification shares the group tag event_ticket_42, the same tag the existing work
     * carries. Only the id and condition differ.
     */
    private fun notification(id: String, condition: Condition) = LocalNotification(
        id, "event_tickets", "group", "channel", "Tickets", null, "event_ticket_42", LocalNotification.Importance.High,
        "Doors open soon", "app://event/42", 0, style = LocalNotification.PresentationStyle.Standard(null), condition = condition
    )

    @Test
    fun groupIsScheduledByConditionSkippingScheduledAndCleaningStaleWork() {
        // The factory is given the trampoline scheduler, which runs each task immediately on the
        // calling thread.
        val schedulers = SingleSchedulerRxSchedulerFactory2(Schedulers.trampoline())
        val ingest = IngestNotificationGroupControllerImpl(
            FilterAlreadyScheduledNotificationsControllerImpl(work, schedulers),
            CleanupUnusedGroupArtifactsImpl(geofences, work, schedulers),
            NotificationSchedulingControllerImpl(work),
            schedulers
        )

        // blockingAwait returns only after the whole chain completes, and rethrows any error it
        // raised.
        ingest.ingestNotificationGroup(
            NotificationGroup(
                "event_ticket_42",
                listOf(
                    notification("n1", Condition.ExactTime(Date(1_000))),
                    notification("n2", Condition.TimeWindow(Date(2_000), Date(3_000))),
                    notification("n3", Condition.GeofencedExactTime(150.0, 40.75, -73.99, Date(4_000)))
                )
            )
        ).blockingAwait()

        // Cleanup comes first: w-old is cancelled, and geofences are removed using its id as the
        // tag. Only then are n2 and n3 scheduled, and n1 never appears.
        assertEquals(listOf("cancel w-old", "remove geofences w-old", "notify n2 at 2000", "geofence n3"), done)
    }
}
