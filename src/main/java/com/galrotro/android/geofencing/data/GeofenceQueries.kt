/*
 * Reads and writes the geofence table and joins it with tags; each select comes in two forms, one
 * taking a mapper over the raw columns and one returning a ready row class.
 */
package com.galrotro.android.geofencing.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface GeofenceQueries : Transacter {
  /**
   * The mapper receives columns in table order, with expiresAt and loiteringDelayMillis as
   * non-null Longs.
   */
  fun <T : Any> selectAllGeofences(mapper: (
    id: String,
    radius: Double,
    latitude: Double,
    longitude: Double,
    expiresAt: Long,
    loiteringDelayMillis: Long,
    responsivenessMillis: Long,
    jsonDocument: String
  ) -> T): Query<T>

  fun selectAllGeofences(): Query<PersistableGeofence>

  /**
   * Rows carry the tag columns first, then every geofence column.
   */
  fun <T : Any> selectGeofencesByTag(tag: String, mapper: (
    geofenceId: String,
    tag: String,
    id: String,
    radius: Double,
    latitude: Double,
    longitude: Double,
    expiresAt: Long,
    loiteringDelayMillis: Long,
    responsivenessMillis: Long,
    jsonDocument: String
  ) -> T): Query<T>

  fun selectGeofencesByTag(tag: String): Query<SelectGeofencesByTag>

  fun insertGeofence(geofence: PersistableGeofence)

  fun deleteGeofence(id: String)
}
