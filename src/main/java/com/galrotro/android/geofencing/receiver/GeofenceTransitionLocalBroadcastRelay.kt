package com.galrotro.android.geofencing.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Target of the geofencing PendingIntent: hands the platform's transition intent, extras and all,
 * to the [GeofenceTransitionReceiver]s registered in-process for [ACTION_GEOFENCE_TRANSITION].
 */
class GeofenceTransitionLocalBroadcastRelay : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The copy keeps every extra. The component is cleared and the action replaced, so
        // delivery goes by action alone.
        val relayed = Intent(intent).setComponent(null).setAction(ACTION_GEOFENCE_TRANSITION)
        // Sync: local receivers run before onReceive returns, while this broadcast is still
        // active.
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(relayed)
    }

    companion object {
        const val ACTION_GEOFENCE_TRANSITION = "com.galrotro.android.geofencing.GEOFENCE_TRANSITION"
    }
}
