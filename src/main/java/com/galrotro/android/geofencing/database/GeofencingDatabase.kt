/*
 * Exposes the geofence and tag query sets behind one transactional database interface. Its
 * companion supplies the schema and builds instances from a driver through internal extension
 * functions on the interface's class.
 */
package com.galrotro.android.geofencing.database

import com.galrotro.android.geofencing.data.GeofenceQueries
import com.galrotro.android.geofencing.data.TagQueries
import com.galrotro.android.geofencing.database.geofencing.newInstance
import com.galrotro.android.geofencing.database.geofencing.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface GeofencingDatabase : Transacter {
  val geofenceQueries: GeofenceQueries

  val tagQueries: TagQueries

  companion object {
    val Schema: SqlDriver.Schema
      get() = GeofencingDatabase::class.schema

    /**
     * Lets callers write GeofencingDatabase(driver), which builds a GeofencingDatabaseImpl on that
     * driver.
     */
    operator fun invoke(driver: SqlDriver): GeofencingDatabase =
        GeofencingDatabase::class.newInstance(driver)
  }
}
