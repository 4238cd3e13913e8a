package com.galrotro.android.dayofevent.ingestions

import android.app.PendingIntent
import android.content.Context

/**
 * Builds what a tap on a ticket upload notification opens; null posts the notification with no
 * tap action.
 */
interface TicketIngestionNotificationIntentDelegate {
    /**
     * Title, analyticsId and deepLink may each be null. The caller chooses the requestCode and
     * flags.
     */
    fun createNotificationContentIntent(
        context: Context,
        requestCode: Int,
        flags: Int,
        title: String?,
        analyticsId: String?,
        deepLink: String?,
    ): PendingIntent?
}
