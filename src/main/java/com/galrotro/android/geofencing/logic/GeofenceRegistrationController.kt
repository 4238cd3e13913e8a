/*
 * Contract for registering geofences, with the outcome reported through an RxJava Completable that
 * takes no input.
 */
package com.galrotro.android.geofencing.logic

import io.reactivex.Completable

interface GeofenceRegistrationController {
    fun registerGeofences(): Completable
}
