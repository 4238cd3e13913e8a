/*
 * Contract for removing geofences by tag, with the outcome reported through an RxJava Completable.
 */
package com.galrotro.android.geofencing.logic

import io.reactivex.Completable

interface GeofenceRemovalController {
    fun removeGeofencesByTag(tag: String): Completable
}
