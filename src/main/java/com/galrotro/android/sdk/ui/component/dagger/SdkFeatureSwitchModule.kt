/*
 * Dagger module whose provider returns a new DayOfEventFeatureSwitchImpl on every call. The
 * @JvmName fixes the JVM name of this internal function to the one its Java factory calls.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import dagger.Module
import dagger.Provides

/**
 * The SDK's day-of-event feature switches ([DayOfEventFeatureSwitchImpl]).
 */
@Module
class SdkFeatureSwitchModule {

    @Provides
    @JvmName("provideDayOfEventFeatureSwitch\$sdk_release")
    internal fun provideDayOfEventFeatureSwitch(): DayOfEventFeatureSwitch = DayOfEventFeatureSwitchImpl()
}
