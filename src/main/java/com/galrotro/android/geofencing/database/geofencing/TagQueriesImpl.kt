/*
 * Runs the tag table's insert and delete on the shared driver, then tells the geofence queries
 * that join on tags to run again.
 */
package com.galrotro.android.geofencing.database.geofencing

import com.galrotro.android.geofencing.data.PersistableTag
import com.galrotro.android.geofencing.data.TagQueries
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class TagQueriesImpl(
  private val database: GeofencingDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), TagQueries {
  override fun insertTag(tag: PersistableTag) {
    // The number identifies this statement for the driver's statement cache and for notifyQueries
    // below; 2 is the placeholder count.
    driver.execute(-1066353395, """
        |INSERT INTO PersistableTag(geofenceId, tag)
        |VALUES (?, ?)
        """.trimMargin(), 2, InsertTagBinder(tag))
    notifyQueries(-1066353395) { database.geofenceQueries.selectGeofencesByTag }
  }

  override fun deleteTagsByGeofenceId(id: String) {
    // Removes every tag row for the id and leaves the geofence row in place; an id with no tags
    // deletes nothing but still notifies listeners.
    driver.execute(1399582474, """
        |DELETE FROM PersistableTag
        |WHERE geofenceId = ?
        """.trimMargin(), 1, DeleteTagsByGeofenceIdBinder(id))
    notifyQueries(1399582474) { database.geofenceQueries.selectGeofencesByTag }
  }
}
