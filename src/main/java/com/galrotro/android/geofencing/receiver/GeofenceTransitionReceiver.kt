/*
 * Base receiver that turns a platform geofencing broadcast into one callback: onError when the
 * event reports an error, otherwise onTransitionReceived with the mapped transition and an
 * optional string payload. Subclasses supply both callbacks; a null context or intent is ignored
 * without calling either.
 */
package com.galrotro.android.geofencing.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.GeofencingEvent

abstract class GeofenceTransitionReceiver : BroadcastReceiver() {

    abstract fun onTransitionReceived(context: Context, geofenceTransition: GeofenceTransition, payload: String?)

    abstract fun onError(context: Context, throwable: Throwable)

    enum class GeofenceTransition(val value: Int) {
        ENTER(1), // Geofence.GEOFENCE_TRANSITION_ENTER
        EXIT(2), // GEOFENCE_TRANSITION_EXIT
        DWELL(4), // GEOFENCE_TRANSITION_DWELL
        UNKNOWN_TRANSITION(-1);

        companion object {
            /**
             * Codes outside 1, 2 and 4, such as 3, map to UNKNOWN_TRANSITION.
             */
            fun fromPlatform(code: Int): GeofenceTransition {
                return when (code) {
                    1 -> ENTER
                    2 -> EXIT
                    4 -> DWELL
                    else -> UNKNOWN_TRANSITION
                }
            }
        }
    }

    /**
     * Carries the event's error code to onError.
     */
    class GeofenceException(val code: Int) : RuntimeException()

    override fun onReceive(context: Context?, intent: Intent?) {
        val nonNullContext = context ?: return
        val nonNullIntent = intent ?: return

        val event = GeofencingEvent.fromIntent(nonNullIntent)
        if (event.hasError()) {
            onError(nonNullContext, GeofenceException(event.errorCode))
            return
        }

        val transition = GeofenceTransition.fromPlatform(event.geofenceTransition)
        /**
         * Payload is null when the intent has no extras or no string under this key.
         */
        val payload = nonNullIntent.extras?.getString("geofencing_pending_intent_data")
        onTransitionReceived(nonNullContext, transition, payload)
    }

}
