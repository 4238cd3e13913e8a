/*
 * Bundles the day-of-event feature plugin module and the venue commerce feature module so a
 * component can include both at once.
 */
package com.galrotro.android.sdk.dagger

import com.galrotro.android.dayofevent.plugin.DoEFeaturePluginModule
import com.galrotro.venue.commerce.android.di.application.SdkVenueCommerceFeatureModule

import dagger.Module

@Module(
    includes = [
        DoEFeaturePluginModule::class,
        SdkVenueCommerceFeatureModule::class,
    ],
)
internal object SdkDoEPluginsModule
