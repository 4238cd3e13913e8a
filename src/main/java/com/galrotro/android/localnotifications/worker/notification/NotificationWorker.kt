/*
 * Presents a local notification from a serialized LocalNotification held in the worker input.
 * doWork deserializes the payload, injects its dependencies, makes sure the notification channel
 * exists and drops any geofence tagged with the notification id. It then skips a notification
 * whose deadline has passed, or shows it otherwise. buildNotification assembles a view intent and
 * an optional large image, and the channel helper maps the model's importance to platform values.
 */
package com.galrotro.android.localnotifications.worker.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.contract.Logger
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.logic.GeofenceRemovalController
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.dagger.NotificationsInjector
import com.sebchlan.picassocompat.PicassoBridge
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

/** Handles actual logic for building and presenting a notification */
class NotificationWorker(
    private val context: Context,
    private val params: WorkerParameters
) : Worker(context, params) {

    /**
     * Supplies the id for each posted notification.
     */
    @Inject
    @Named("notifications_counting_repository")
    lateinit var countingRepository: CountingRepository

    @Inject
    lateinit var geofenceRemovalController: GeofenceRemovalController

    @Inject
    lateinit var logger: Logger

    override fun doWork(): Result {
        val notificationJson = params.inputData.getString(NOTIFICATION_WORKER_PAYLOAD_KEY)
        val notificationData = GalroTroGson.standardGson.fromJson(notificationJson, LocalNotification::class.java)

        // This must run before the geofence removal, counting and logger members are read, because
        // they are lateinit.
        GalroTroDaggerUtils.getMainComponent<NotificationsInjector>(context).inject(this)

        createNotificationChannelIfNecessary(notificationData)

        // Remove any geofence still registered for this notification
        geofenceRemovalController.removeGeofencesByTag(notificationData.id).onErrorComplete().subscribe()

        // Skip notifications whose delivery deadline has already passed
        val deliverByDate = when (val condition = notificationData.condition) {
            is LocalNotification.Condition.ExactTime,
            is LocalNotification.Condition.GeofencedExactTime -> null
            is LocalNotification.Condition.GeofencedTimeWindow -> condition.deliverBy
            is LocalNotification.Condition.TimeWindow -> condition.deliverBy
        }
        // Uses Date.compareTo, so a deadline equal to the current instant still shows. For
        // example, a deadline one second in the past returns success without posting anything.
        if (deliverByDate != null && deliverByDate < Date()) {
            return Result.success()
        }
        val manager = NotificationManagerCompat.from(context)

        // notify replaces any shown notification that has the same id, so the id comes from the
        // counting repository instead of being fixed.
        manager.notify(countingRepository.getAndIncrement(), buildNotification(notificationData))
        return Result.success()
    }

    private fun buildNotification(data: LocalNotification): Notification {
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from outside an activity context.
        // Combined with it, CLEAR_TASK clears any existing task for the target activity before it
        // starts.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.url)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 means every notification shares the same PendingIntent slot,
        // so the system may reuse an existing one.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(context, data.channelId)
            .setSmallIcon(data.icon)
            .setContentTitle(data.channelName)
            .setContentText(data.body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val style = data.style
        val picassoCompat = PicassoBridge.init(context)
        // Only the Standard style gets a large icon. Any failure while loading the image is
        // logged, and the notification is still built without the icon.
        if (style is LocalNotification.PresentationStyle.Standard) {
            try {
                val largeImageUrl = style.largeImagePath
                if (largeImageUrl != null) {
                    // A Worker's doWork runs on a background thread, so this synchronous load
                    // stays off the main thread.
                    val loadedImage = picassoCompat.load(largeImageUrl).get() // yes, this blocks the thread.
                    builder.setLargeIcon(loadedImage)
                }
            } catch (e: Throwable) {
                logger.e(javaClass.simpleName, e.message, e)
            }
        }

        return builder.build()
    }

    private fun createNotificationChannelIfNecessary(notification: LocalNotification) {
        // Notification channels exist only on API 26 and above, so older versions skip this step
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)!!
            val existingChannel = manager.getNotificationChannel(notification.channelId)
            // Channel settings are fixed when the channel is first created. Later notifications
            // with the same channelId but a different importance, name or vibration setting do not
            // change it.
            if (existingChannel == null) {
                val channel = NotificationChannel(
                    /* id = */ notification.channelId,
                    /* name = */ notification.channelName,
                    /* importance = */ notification.importance.mapImportance()
                ).apply {
                    group = notification.channelGroupId
                    enableVibration(notification.vibrate)
                }
                manager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Exhaustive mapping of the three model levels to NotificationManager importance constants.
     */
    private fun LocalNotification.Importance.mapImportance(): Int {
        return when (this) {
            LocalNotification.Importance.High -> NotificationManager.IMPORTANCE_HIGH
            LocalNotification.Importance.Default -> NotificationManager.IMPORTANCE_DEFAULT
            LocalNotification.Importance.Low -> NotificationManager.IMPORTANCE_LOW
        }
    }

    companion object {
        const val NOTIFICATION_WORKER_PAYLOAD_KEY = "notification_worker_payload"
    }
}
