package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics
import com.galrotro.android.sdk.analytics.NopListOnGalroTroAnalytics

import dagger.Module
import dagger.Provides

@Module
internal class SdkDummyAnalyticsModule {

    /**
     * Supplies a no-op analytics object, so list-on-GalroTro events are discarded.
     */
    @Provides
    fun provideDummyListOnGalroTroAnalytics(): ListOnGalroTroAnalytics {
        return NopListOnGalroTroAnalytics
    }
}
