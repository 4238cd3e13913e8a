/*
 * Dagger module that puts the Epoxy initializer into the multibound set of AppInitializable
 * entries.
 */
package com.galrotro.android.epoxy

import com.galrotro.android.contract.AppInitializable
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class GalroTroEpoxyModule {

    @Provides
    @IntoSet
    fun provideEpoxyAppInitializable(): AppInitializable = GalroTroEpoxyInitializer()
}
