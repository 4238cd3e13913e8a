/*
 * Binds one geofence id as the first parameter of a prepared statement, usable wherever a
 * statement binder is expected.
 */
package com.galrotro.android.geofencing.database.geofencing

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DeleteTagsByGeofenceIdBinder(
  private val geofenceId: String
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, geofenceId)
  }
}
