/*
 * One row of the tag table: a tag attached to a geofence id.
 */
package com.galrotro.android.geofencing.data

data class PersistableTag(
  val geofenceId: String,
  val tag: String
)
