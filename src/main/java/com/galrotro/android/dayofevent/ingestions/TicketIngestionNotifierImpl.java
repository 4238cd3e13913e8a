/*
 * Builds and posts the notifications for a ticket upload run by a Service. A sticky start
 * notification puts the service in the foreground, and progress updates are then posted under the
 * same id. The run ends in one of two ways: a success notification whose tap intent comes from the
 * delegate, or an error notification whose Retry action restarts the service with the original
 * intent. Both end methods call stopForeground(true) before posting under their own id constants.
 * All notifications use one channel, high priority, default sound and vibration, and the same LED
 * pattern.
 */
package com.galrotro.android.dayofevent.ingestions;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import com.galrotro.android.sdk.dagger.modules.SdkTicketIngestionModule;

public class TicketIngestionNotifierImpl implements DoETicketIngestionNotifier {
    private static final String TAG = TicketIngestionNotifierImpl.class.getSimpleName();

    /**
     * The LED blinks blue, 1000 ms on and 5000 ms off, so it is lit for one second in each
     * six-second cycle.
     */
    public static final int NOTIFICATION_LED_COLOR = Color.BLUE;
    public static final int NOTIFICATION_LED_ON_MS = 1000;
    public static final int NOTIFICATION_LED_OFF_MS = 5000;

    private final Context context;
    private final NotificationManager manager;
    private final TicketIngestionNotificationIntentDelegate delegate;

    /**
     * The context supplies strings and builders, the manager posts and cancels notifications, and
     * the delegate builds only the tap intent of the success notification.
     */
    public TicketIngestionNotifierImpl(Context context, NotificationManager manager,
                                       TicketIngestionNotificationIntentDelegate delegate) {
        this.context = context;
        this.manager = manager;
        this.delegate = delegate;
    }

    /**
     * setOngoing(true) keeps the user from swiping the notification away, and startForeground both
     * shows it and promotes the service, so the upload is less likely to be killed.
     */
    @Override
    public void notifyIngestionStartSticky(Service service, String remoteFileName) {
        Notification uploadingNotification = new NotificationCompat.Builder(context, SdkTicketIngestionModule.NOTIFICATION_CHANNEL_TICKETS_INGESTION)
            .setSmallIcon(R.drawable.sg_ic_file_upload_white_24dp)
            .setContentTitle(context.getString(R.string.sg_notification_title_ingestion_uploading_start))
            .setContentText(remoteFileName)
            .setOngoing(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(Notification.PRIORITY_HIGH)
            .setLights(NOTIFICATION_LED_COLOR, NOTIFICATION_LED_ON_MS, NOTIFICATION_LED_OFF_MS)
            .build();

        // the upload progress notification reuses the foreground notification id
        service.startForeground(DoETicketIngestionNotifier.ID_INGESTION, uploadingNotification);
    }

    /**
     * Posting with manager.notify under ID_INGESTION replaces the foreground notification's
     * content in place. setOnlyAlertOnce stops each update from replaying the DEFAULT_ALL sound
     * and vibration.
     */
    @Override
    public void notifyIngestionProgressSticky(Service service, float uploadProgress) {
        NotificationCompat.Builder uploadBuilder = new NotificationCompat.Builder(context, SdkTicketIngestionModule.NOTIFICATION_CHANNEL_TICKETS_INGESTION)
            .setSmallIcon(R.drawable.sg_ic_file_upload_white_24dp)
            .setContentTitle(context.getString(R.string.sg_notification_title_ingestion_uploading))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(Notification.PRIORITY_HIGH)
            .setProgress(100, (int) (uploadProgress * 100.0F + 0.5F), false)
            .setLights(NOTIFICATION_LED_COLOR, NOTIFICATION_LED_ON_MS, NOTIFICATION_LED_OFF_MS);

        manager.notify(DoETicketIngestionNotifier.ID_INGESTION, uploadBuilder.build());
    }

    @Override
    public void notifyIngestionComplete(Service service) {
        // Passing true removes the foreground notification as the service leaves
        // foreground.
        service.stopForeground(true);
        // The title is reused as a delegate argument below, so it is read once into a local.
        String title = context.getString(R.string.sg_notification_title_ingestion_uploading_complete);
        String contentText = context.getString(R.string.sg_notification_text_ingestion_uploading_complete);
        String intentDeepLink = DoETicketIngestionNotifier.NOTIFICATION_TAG_INGESTION_COMPLETED;
        String analyticsId = DoETicketIngestionNotifier.NOTIFICATION_INGESTION_COMPLETED;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, SdkTicketIngestionModule.NOTIFICATION_CHANNEL_TICKETS_INGESTION)
            .setSmallIcon(R.drawable.sg_ic_check_white_24dp)
            .setContentTitle(title)
            .setContentText(contentText)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(Notification.PRIORITY_HIGH)
            .setLights(NOTIFICATION_LED_COLOR, NOTIFICATION_LED_ON_MS, NOTIFICATION_LED_OFF_MS)
            .setAutoCancel(true);

        // The request code ID_INGESTION_SUCCESS and FLAG_CANCEL_CURRENT are passed through to the
        // delegate, together with the title, analytics id and deep-link tag.
        PendingIntent contentPendingIntent = delegate.createNotificationContentIntent(
            context,
            DoETicketIngestionNotifier.ID_INGESTION_SUCCESS,
            PendingIntent.FLAG_CANCEL_CURRENT,
            title,
            analyticsId,
            intentDeepLink
        );

        // The delegate may return null. The notification is then posted without a tap action, and
        // setAutoCancel has nothing to trigger it.
        if (contentPendingIntent != null) {
            builder.setContentIntent(contentPendingIntent);
        }

        manager.notify(DoETicketIngestionNotifier.ID_INGESTION_SUCCESS, builder.build());
    }

    @Override
    public void notifyIngestionError(Service service, Intent intent) {
        // Passing true removes the last progress notification before the error is shown.
        service.stopForeground(true);
        Notification errorNotification = new NotificationCompat.Builder(context, SdkTicketIngestionModule.NOTIFICATION_CHANNEL_TICKETS_INGESTION)
            .setSmallIcon(R.drawable.sg_ic_close_white_24dp)
            .setContentTitle(context.getString(R.string.sg_notification_title_ingestion_uploading_error))
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(Notification.PRIORITY_HIGH)
            .setLights(NOTIFICATION_LED_COLOR, NOTIFICATION_LED_ON_MS, NOTIFICATION_LED_OFF_MS)
            .addAction(R.drawable.sg_ic_retry, context.getString(R.string.sg_retry), PendingIntent.getService(context, DoETicketIngestionNotifier.ID_INGESTION_ERROR, intent, PendingIntent.FLAG_CANCEL_CURRENT))
            .build();

        manager.notify(DoETicketIngestionNotifier.ID_INGESTION_ERROR, errorNotification);
    }

    /**
     * Only the success notification is cancelled. An error notification stays until the user acts
     * on it.
     */
    @Override
    public void clearCompletedNotification() {
        manager.cancel(DoETicketIngestionNotifier.ID_INGESTION_SUCCESS);
    }

}
