/*
 * Builds the SqlDriver for the geofencing database from a Context, in the shape of a Dagger
 * Factory. get takes a Context from its Provider and passes it to the static method, which calls
 * the module companion and throws if that returns null. create and the constructor only hold the
 * Provider; nothing is built until get is called.
 */
package com.galrotro.android.geofencing.dagger;

import android.content.Context;
import com.squareup.sqldelight.db.SqlDriver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that delegates to the companion provides method of GeofencingModule to build a
 * SqlDriver.
 */
public final class GeofencingModule_Companion_ProvidesAndroidDriverFactory implements Factory<SqlDriver> {
  private final Provider<Context> contextProvider;

  public GeofencingModule_Companion_ProvidesAndroidDriverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SqlDriver get() {
    return providesAndroidDriver(contextProvider.get());
  }

  public static GeofencingModule_Companion_ProvidesAndroidDriverFactory create(
      Provider<Context> contextProvider) {
    return new GeofencingModule_Companion_ProvidesAndroidDriverFactory(contextProvider);
  }

  /**
   * A new call here asks the companion again; this class keeps no driver.
   */
  public static SqlDriver providesAndroidDriver(Context context) {
    return Preconditions.checkNotNullFromProvides(GeofencingModule.Companion.providesAndroidDriver(context));
  }
}
