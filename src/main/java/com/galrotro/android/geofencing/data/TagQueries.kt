/*
 * Adds a tag to a geofence, or removes every tag for one geofence.
 */
package com.galrotro.android.geofencing.data

import com.squareup.sqldelight.Transacter

interface TagQueries : Transacter {
  fun insertTag(tag: PersistableTag)

  fun deleteTagsByGeofenceId(id: String)
}
