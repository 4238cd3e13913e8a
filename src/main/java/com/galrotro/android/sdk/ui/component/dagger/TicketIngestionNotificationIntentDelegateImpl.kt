package com.galrotro.android.sdk.ui.component.dagger

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.dayofevent.ingestions.TicketIngestionNotificationIntentDelegate

/**
 * A tap on an ingestion notification opens its deep link inside the host app, or the host app's
 * launcher screen when there is none.
 */
internal class TicketIngestionNotificationIntentDelegateImpl : TicketIngestionNotificationIntentDelegate {
    override fun createNotificationContentIntent(
        context: Context,
        requestCode: Int,
        flags: Int,
        title: String?,
        analyticsId: String?,
        deepLink: String?,
    ): PendingIntent? {
        // setPackage keeps the deep link inside the host app even when another app could handle
        // the same URI.
        val intent = deepLink?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return null
        // FLAG_IMMUTABLE is always added to the caller's flags; recent Android releases require a
        // mutability flag on PendingIntents.
        return PendingIntent.getActivity(context, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)
    }
}
