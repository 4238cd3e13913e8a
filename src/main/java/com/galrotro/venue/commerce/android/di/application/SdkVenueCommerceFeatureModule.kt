/*
 * Adds one day-of-event feature plugin to the Dagger multibound set, and that plugin offers no
 * navigation delegate.
 */
package com.galrotro.venue.commerce.android.di.application

import com.galrotro.android.dayofevent.plugin.DoEFeaturePlugin
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
internal object SdkVenueCommerceFeatureModule {

    @Provides
    @IntoSet
    fun provideDoEFeaturePlugin(): DoEFeaturePlugin =
        object : DoEFeaturePlugin {
            // The getter returns null on every read, so consumers must handle an absent delegate.
            override val navigationDelegate: DayOfEventNavigator.NavigationDelegate? get() {
                return null
            }
        }
}
