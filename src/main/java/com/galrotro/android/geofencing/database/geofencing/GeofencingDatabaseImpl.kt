/*
 * Wires the geofence and tag query objects to one SqlDriver and creates the two tables at schema
 * version 1. Both query objects receive this database and the same driver, so they share its
 * transactions, and a tag change can notify the geofence queries through the database reference.
 */
package com.galrotro.android.geofencing.database.geofencing

import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class GeofencingDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), GeofencingDatabase {
  override val geofenceQueries: GeofenceQueriesImpl = GeofenceQueriesImpl(this, driver)

  override val tagQueries: TagQueriesImpl = TagQueriesImpl(this, driver)

  /**
   * The tables read and written by the statements of [GeofenceQueriesImpl] and [TagQueriesImpl].
   */
  object Schema : SqlDriver.Schema {
    override val version: Int
      get() = 1

    override fun create(driver: SqlDriver) {
      // trimMargin strips each line up to its bar before the SQL reaches the driver, and the null
      // identifier keeps the statement out of the driver's cache. id is the primary key, so the
      // table holds one row per geofence id.
      driver.execute(null, """
          |CREATE TABLE PersistableGeofence (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  radius REAL NOT NULL,
          |  latitude REAL NOT NULL,
          |  longitude REAL NOT NULL,
          |  expiresAt INTEGER NOT NULL,
          |  loiteringDelayMillis INTEGER NOT NULL,
          |  responsivenessMillis INTEGER NOT NULL,
          |  jsonDocument TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // No key, unique constraint or foreign key: the same pair can be stored twice, and nothing
      // in the schema removes tags when a geofence row goes.
      driver.execute(null, """
          |CREATE TABLE PersistableTag (
          |  geofenceId TEXT NOT NULL,
          |  tag TEXT NOT NULL
          |)
          """.trimMargin(), 0)
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
    }
  }
}
