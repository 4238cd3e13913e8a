/*
 * Storage contract for geofences and their tags. Writes return Completable, reads return Single
 * lists, and deleting by geofence id also removes that geofence's tags.
 */
package com.galrotro.android.geofencing.repository

import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.Tag
import io.reactivex.Completable
import io.reactivex.Single

interface GeofencingDataRepository {
    fun deleteGeofenceAndTagsByGeofenceId(geofenceId: String): Completable
    fun findGeofences(): Single<List<Geofence>>
    fun findGeofencesByTag(tag: String): Single<List<Geofence>>
    fun insertGeofence(geofence: Geofence): Completable
    fun insertTag(tag: Tag): Completable
}
