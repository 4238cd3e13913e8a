/*
 * Seeds standIn with an event and two venue notifications, fetches the event's tickets through the
 * SDK, and reads back what that queued in WorkManager through work(). Geofence transitions are
 * replayed by calling GeofenceTransitionLocalBroadcastRelay.onReceive directly. NotificationWorker
 * is run by hand with parameters built from the queued work, and finally ACTION_BOOT_COMPLETED is
 * broadcast. Order matters: the entering transition needs the activation work to exist first,
 * since its payload comes from that work's input.
 */
package com.galrotro.android.localnotifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.galrotro.android.geofencing.receiver.GeofenceTransitionLocalBroadcastRelay
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker
import com.galrotro.android.localnotifications.worker.notification.NotificationWorker
import com.galrotro.android.authorized_redirector.idleUntil
import com.galrotro.android.authorized_redirector.standInToken
import com.galrotro.android.localnotifications.worker.geofence_notification.GeofencedNotificationWorker
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import stubs.galrotro.SupportEndpoints
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** An event's tickets arm its venue notification's geofence; entering it posts the notification, leaving it cancels it; a reboot queues the geofences' registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalNotificationsJobTest {

    /**
     * A getter, so the application is read on every use rather than once when the test instance is
     * created.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** SDK init runs the notifications initializable: it watches the event tickets and listens for the relayed transitions. */
    @Before
    fun signIn() {
        val standIn = GalroTroApiStandIn.shared()
        // setBaseUrl takes an HttpUrl, hence toHttpUrl on standIn's base URL string.
        GalroTroBuilder(app).setClientId("akc-android").setInstanceName("akc").setRedirectUri(Uri.parse("akc://galrotro/oauth"))
            .setBaseUrl(standIn.baseUrl().toHttpUrl()).build()
        // Credentials are set directly, with a token from standInToken and user id 1001, without
        // any sign-in screen.
        SdkComponentManager.sdkComponent.authController().setAuthCredentials(AccessToken(ProtectedString(standInToken(standIn))), AuthUser(id = 1001))
    }

    /** The work WorkManager holds under the unique name, with its input. */
    private fun work(uniqueName: String): Pair<WorkInfo, Data> {
        // get() blocks on the future. single() fails when the unique name has no work or more than
        // one entry.
        val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get().single()
        // WorkInfo does not carry the work's input, so the WorkSpec is read from WorkManager's
        // database by the work's id, on a separate thread. The !! fails if no spec has that id.
        val spec = Executors.newSingleThreadExecutor().submit(Callable { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(info.id.toString()) })
        return info to spec.get()!!.input
    }

    @Test
    fun venueNotificationIsArmedByTheEventsTicketsAndPostedOnEnteringAfterRebootRegistrationIsQueued() {
        GalroTroApiStandIn.shared().wallet().addEvent("4343", "Finals", "Arena", 2)
        // A notification whose geofence has no coordinates is skipped; the others are still armed.
        SupportEndpoints.addVenueNotification("4343", "n-41", "Gates open", null, null, "2099-06-01T22:00:00")
        SupportEndpoints.addVenueNotification("4343", "n-42", "Doors open at 7pm", 40.75, -73.99, "2099-06-01T23:00:00")
        // blockingGet waits for the tickets response that starts the arming.
        SdkComponentManager.sdkComponent.eventTicketsApi().response("4343").blockingGet()

        // The geofence's activation is queued with the notification as the geofence's payload.
        var armed: Pair<WorkInfo, Data>? = null
        // work() throws until the work exists. runCatching turns that into null so idleUntil keeps
        // polling. The unique name is the notification's id, n-42.
        idleUntil { armed = runCatching { work("n-42") }.getOrNull(); armed != null }
        assertTrue(GeofencedNotificationWorker::class.java.name in armed!!.first.tags)
        // This payload is sent back with each transition as the pending intent data, tying the
        // transition to n-42.
        val payload = armed!!.second.getString(GeofencedNotificationWorker.GEOFENCED_NOTIFICATION_WORKER_PAYLOAD_KEY)

        // What Play services delivers to the geofence's PendingIntent: ENTER (1) or EXIT (2), with the payload registered with it.
        val transition = { code: Int -> GeofenceTransitionLocalBroadcastRelay().onReceive(app, Intent(app, GeofenceTransitionLocalBroadcastRelay::class.java)
            .putExtra("geofencing_pending_intent_data", payload)
            .putExtra("com.google.android.location.intent.extra.transition", code)) }
        // The relay is called directly, without a system broadcast.
        transition(1)

        // After entering, the unique name n-42 holds work tagged with NotificationWorker.
        val (info, input) = work("n-42")
        // An exact set: the notification id, a literal tag, the group tag event_ticket_4343, and
        // the worker class name.
        assertEquals(setOf("n-42", "BD31F2EF-FE6A-4579-A8BD-B3B7668270E8", "event_ticket_4343", NotificationWorker::class.java.name), info.tags)
        val exec = Executors.newSingleThreadExecutor()
        // Hand-built parameters reuse the queued input and tags, with a fresh id and run attempt
        // 1. The two updaters return futures that are never completed.
        val params = WorkerParameters(UUID.randomUUID(), input, info.tags, WorkerParameters.RuntimeExtras(), 1, exec,
            WorkManagerTaskExecutor(exec), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // doWork runs synchronously on the test thread, so the notification is posted once it
        // returns.
        NotificationWorker(app, params).doWork()

        // single() shows that only n-42's notification was posted; n-41, which has no coordinates,
        // posted nothing.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Doors open at 7pm", shadowOf(posted).contentText)
        assertEquals("At the venue", shadowOf(posted).contentTitle)

        // Leaving the venue cancels the notification's queued work.
        transition(2)
        // EXIT is delivered the same way, and the test polls until the work under n-42 reports
        // CANCELLED.
        idleUntil { work("n-42").first.state == WorkInfo.State.CANCELLED }
        assertEquals(WorkInfo.State.CANCELLED, work("n-42").first.state)

        // A real broadcast, delivered to whichever receiver the app registers for boot; idling the
        // looper runs it.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        // Queued (WorkManager, kept from an earlier test in this JVM, may already have started it).
        assertTrue(GeofenceRegistrationWorker::class.java.name in work("geofence_registration_work").first.tags)
    }
}
