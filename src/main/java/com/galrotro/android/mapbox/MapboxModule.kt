/*
 * Adds to the Dagger multibound AppInitializable set an entry whose action is the
 * MapboxInitializer.init function reference.
 */
package com.galrotro.android.mapbox

import com.galrotro.android.contract.AppInitializable
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class MapboxModule {

  @Provides
  @IntoSet
  fun provideMapboxAppInitializable(): AppInitializable {
    return AppInitializable.create(MapboxInitializer::init)
  }
}
