package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import dagger.Module
import dagger.Provides

/**
 * The SDK tracks no performers, venues or events: it gets [DummyDayOfEventTracking].
 */
@Module
class SdkDummyTrackingModule {

    /**
     * Unscoped, so every injection gets a new DummyDayOfEventTracking.
     */
    @Provides
    fun provideDummyDayOfEventTracking(): DayOfEventTracking = DummyDayOfEventTracking()
}
