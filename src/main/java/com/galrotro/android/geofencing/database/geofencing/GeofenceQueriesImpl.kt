/*
 * Runs the geofence SQL through a SqlDriver. Two selects pass cursor rows either to a caller's
 * mapper or to a default row type, and insert and delete statements bind a geofence's columns.
 * Each select keeps a copy-on-write list of its live Query objects. After every insert or delete,
 * both lists are handed to notifyQueries so that listeners of either select re-run. The writes
 * reach those lists through database.geofenceQueries rather than this object's own fields.
 */
package com.galrotro.android.geofencing.database.geofencing

import com.galrotro.android.geofencing.data.GeofenceQueries
import com.galrotro.android.geofencing.data.PersistableGeofence
import com.galrotro.android.geofencing.data.SelectGeofencesByTag
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class GeofenceQueriesImpl(
  private val database: GeofencingDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), GeofenceQueries {
  /**
   * Queries built by selectAllGeofences register here, so that notifyQueries can tell their
   * listeners to re-run after a write.
   */
  internal val selectAllGeofences: MutableList<Query<*>> = copyOnWriteList()

  internal val selectGeofencesByTag: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read in the table's SELECT * order: id, radius, latitude, longitude, three longs,
   * then the JSON document. Each read uses !!, so a NULL in any column throws.
   */
  override fun <T : Any> selectAllGeofences(mapper: (
    id: String,
    radius: Double,
    latitude: Double,
    longitude: Double,
    expiresAt: Long,
    loiteringDelayMillis: Long,
    responsivenessMillis: Long,
    jsonDocument: String
  ) -> T): Query<T> = Query(-1235875374, selectAllGeofences, driver, "Geofence.sq",
      "selectAllGeofences", """
  |SELECT *
  |FROM PersistableGeofence
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getDouble(1)!!,
      cursor.getDouble(2)!!,
      cursor.getDouble(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7)!!
    )
  }

  override fun selectAllGeofences(): Query<PersistableGeofence> = selectAllGeofences { id, radius,
      latitude, longitude, expiresAt, loiteringDelayMillis, responsivenessMillis, jsonDocument ->
    PersistableGeofence(
      id,
      radius,
      latitude,
      longitude,
      expiresAt,
      loiteringDelayMillis,
      responsivenessMillis,
      jsonDocument
    )
  }

  /**
   * SELECT * over the join lists PersistableTag first, so indices 0–1 are geofenceId and tag, and
   * 2–9 are the geofence columns. A geofence with the same tag stored twice comes back twice.
   */
  override fun <T : Any> selectGeofencesByTag(tag: String, mapper: (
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
  ) -> T): Query<T> = SelectGeofencesByTagQuery(tag) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getDouble(4)!!,
      cursor.getDouble(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9)!!
    )
  }

  /**
   * tag_ keeps the row's tag column from shadowing this method's tag parameter.
   */
  override fun selectGeofencesByTag(tag: String): Query<SelectGeofencesByTag> =
      selectGeofencesByTag(tag) { geofenceId, tag_, id, radius, latitude, longitude, expiresAt,
      loiteringDelayMillis, responsivenessMillis, jsonDocument ->
    SelectGeofencesByTag(
      geofenceId,
      tag_,
      id,
      radius,
      latitude,
      longitude,
      expiresAt,
      loiteringDelayMillis,
      responsivenessMillis,
      jsonDocument
    )
  }

  /**
   * Bind indices 1 to 8 follow the INSERT column list, and the trailing 8 is the parameter count.
   */
  override fun insertGeofence(geofence: PersistableGeofence) {
    driver.execute(743540157, """
        |INSERT INTO PersistableGeofence(id, radius, latitude, longitude, expiresAt, loiteringDelayMillis, responsivenessMillis, jsonDocument)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
          bindString(1, geofence.id)
          bindDouble(2, geofence.radius)
          bindDouble(3, geofence.latitude)
          bindDouble(4, geofence.longitude)
          bindLong(5, geofence.expiresAt)
          bindLong(6, geofence.loiteringDelayMillis)
          bindLong(7, geofence.responsivenessMillis)
          bindString(8, geofence.jsonDocument)
        }
    // Both selects are notified, since the new row can appear in the full list and in any tag
    // join.
    notifyQueries(743540157) { database.geofenceQueries.selectAllGeofences +
        database.geofenceQueries.selectGeofencesByTag }
  }

  override fun deleteGeofence(id: String) {
    driver.execute(1662400175, """
        |DELETE FROM PersistableGeofence
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindString(1, id)
        }
    // Only PersistableGeofence rows are deleted here, so tag rows for this id remain, but the join
    // no longer returns them.
    notifyQueries(1662400175) { database.geofenceQueries.selectAllGeofences +
        database.geofenceQueries.selectGeofencesByTag }
  }

  /**
   * Reads the stored tag on every execute, so a notified listener re-runs the same tag filter.
   */
  inner class SelectGeofencesByTagQuery<out T : Any>(
    val tag: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectGeofencesByTag, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1741231088, """
    |SELECT *
    |FROM PersistableTag
    |JOIN PersistableGeofence ON PersistableTag.geofenceId = PersistableGeofence.id
    |WHERE PersistableTag.tag = ?
    """.trimMargin(), 1) {
      bindString(1, tag)
    }

    /**
     * Names the query by its source file and label.
     */
    override fun toString(): String = "Geofence.sq:selectGeofencesByTag"
  }
}
