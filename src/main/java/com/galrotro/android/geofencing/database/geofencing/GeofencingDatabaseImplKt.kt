/*
 * Extension functions on the GeofencingDatabase class object return the schema and construct the
 * implementation, so the public companion can reach the internal implementation type.
 */
package com.galrotro.android.geofencing.database.geofencing

import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal val KClass<GeofencingDatabase>.schema: SqlDriver.Schema
  get() = GeofencingDatabaseImpl.Schema

internal fun KClass<GeofencingDatabase>.newInstance(driver: SqlDriver): GeofencingDatabase =
    GeofencingDatabaseImpl(driver)
