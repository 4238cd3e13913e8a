/*
 * Gets the SharedPreferences for geofencing from a Context via the module companion, in the shape
 * of a Dagger Factory. Those preferences are the input the counting repository factory asks for.
 * get fetches the Context from its Provider each time and passes it on; a null from the companion
 * becomes an exception in checkNotNullFromProvides.
 */
package com.galrotro.android.geofencing.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that delegates to the companion provides method of GeofencingModule to build a
 * SharedPreferences.
 */
public final class GeofencingModule_Companion_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public GeofencingModule_Companion_ProvidesSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(contextProvider.get());
  }

  public static GeofencingModule_Companion_ProvidesSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new GeofencingModule_Companion_ProvidesSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(GeofencingModule.Companion.providesSharedPreferences(context));
  }
}
