/*
 * Dagger module providing a transitions setting from its constructor flag, which defaults to
 * enabled.
 */
package com.galrotro.android.transitions

import dagger.Module
import dagger.Provides

@Module
class GalroTroTransitionsModule(
    private val transitionsEnabled: Boolean = true
) {

    @Provides
    fun provideGalroTroTransitions(): GalroTroTransitions {
        return GalroTroTransitions(transitionsEnabled)
    }
}
