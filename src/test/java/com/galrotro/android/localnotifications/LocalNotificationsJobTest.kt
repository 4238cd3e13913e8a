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
import com.galrotro.android.dayofevent.mapper.R
import com.galrotro.android.geofencing.receiver.GeofenceTransitionLocalBroadcastRelay
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.worker.notification.NotificationWorker
import com.galrotro.android.sdk.api.GalroTroBuilder
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn
import java.util.Date
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** J22 from its triggers: a geofence transition posts the event's notification; a reboot queues the geofences' registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalNotificationsJobTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** SDK init runs the notifications initializable, which listens for the relayed transitions. */
    @Before
    fun buildSdk() {
        GalroTroBuilder(app).setClientId("akc-android").setInstanceName("akc").setRedirectUri(Uri.parse("akc://galrotro/oauth"))
            .setBaseUrl(GalroTroApiStandIn.shared().baseUrl().toHttpUrl()).build()
    }

    /** The work WorkManager holds under the unique name, with its input. */
    private fun work(uniqueName: String): Pair<WorkInfo, Data> {
        val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get().single()
        val spec = Executors.newSingleThreadExecutor().submit(Callable { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(info.id.toString()) })
        return info to spec.get()!!.input
    }

    @Test
    fun enteringTheVenueGeofencePostsTheNotificationAndRebootQueuesRegistration() {
        val notification = LocalNotification(
            "n-42", "event_tickets_source", "event_tickets", "doors", "Doors", null, "event_ticket_42", LocalNotification.Importance.High,
            "Doors open at 7pm", "app://event/42", R.drawable.sg_notification_tickets, style = LocalNotification.PresentationStyle.Standard(null),
            condition = LocalNotification.Condition.GeofencedExactTime(150.0, 40.75, -73.99, Date())
        )
        // What Play services delivers to the geofence's PendingIntent: ENTER, with the payload registered with it.
        GeofenceTransitionLocalBroadcastRelay().onReceive(app, Intent(app, GeofenceTransitionLocalBroadcastRelay::class.java)
            .putExtra("geofencing_pending_intent_data", GalroTroGson.standardGson.toJson(notification))
            .putExtra("com.google.android.location.intent.extra.transition", 1))

        val (info, input) = work("n-42")
        assertEquals(setOf("n-42", "event_tickets_source", "event_ticket_42", NotificationWorker::class.java.name), info.tags)
        val exec = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), input, info.tags, WorkerParameters.RuntimeExtras(), 1, exec,
            WorkManagerTaskExecutor(exec), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        NotificationWorker(app, params).doWork()

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Doors open at 7pm", shadowOf(posted).contentText)
        assertEquals("Doors", shadowOf(posted).contentTitle)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WorkInfo.State.ENQUEUED, work("geofence_registration_work").first.state)
    }
}
