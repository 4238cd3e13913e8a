/*
 * One row of the geofence table, with the table's column names and types, all non-null.
 */
package com.galrotro.android.geofencing.data

data class PersistableGeofence(
  val id: String,
  val radius: Double,
  val latitude: Double,
  val longitude: Double,
  val expiresAt: Long,
  val loiteringDelayMillis: Long,
  val responsivenessMillis: Long,
  val jsonDocument: String
)
