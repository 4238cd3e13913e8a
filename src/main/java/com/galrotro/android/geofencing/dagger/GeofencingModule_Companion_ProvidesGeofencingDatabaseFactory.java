/*
 * Creates the GeofencingDatabase on top of a SqlDriver through the module companion, in the shape
 * of a Dagger Factory. The SqlDriver it needs is the type the driver factory in this package
 * builds from a Context. Each get pulls a driver from the Provider and hands it to the static
 * method, which throws rather than return null.
 */
package com.galrotro.android.geofencing.dagger;

import com.galrotro.android.geofencing.database.GeofencingDatabase;
import com.squareup.sqldelight.db.SqlDriver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that delegates to the companion provides method of GeofencingModule to build a
 * GeofencingDatabase.
 */
public final class GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory implements Factory<GeofencingDatabase> {
  private final Provider<SqlDriver> driverProvider;

  public GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory(Provider<SqlDriver> driverProvider) {
    this.driverProvider = driverProvider;
  }

  @Override
  public GeofencingDatabase get() {
    return providesGeofencingDatabase(driverProvider.get());
  }

  public static GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory create(
      Provider<SqlDriver> driverProvider) {
    return new GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory(driverProvider);
  }

  /**
   * Nothing is cached here; each call yields whatever the companion returns for this driver.
   */
  public static GeofencingDatabase providesGeofencingDatabase(SqlDriver driver) {
    return Preconditions.checkNotNullFromProvides(GeofencingModule.Companion.providesGeofencingDatabase(driver));
  }
}
