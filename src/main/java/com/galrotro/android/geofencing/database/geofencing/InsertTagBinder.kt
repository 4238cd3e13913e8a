/*
 * Binds a PersistableTag's geofence id to statement parameter one and its tag string to parameter
 * two, as a function applied to a prepared statement.
 */
package com.galrotro.android.geofencing.database.geofencing

import com.galrotro.android.geofencing.data.PersistableTag
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class InsertTagBinder(
  private val tag: PersistableTag
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, tag.geofenceId)
    statement.bindString(2, tag.tag)
  }
}
