/*
 * Provides the weather widget's attribution setting for the SDK.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides

@Module
internal class SdkWidgetModule {

    @SdkUiScope
    @Provides
    @JvmName("provideWeatherAttribution\$sdk_release")
    internal fun provideWeatherAttribution(): WeatherAttribution {
        // Scoped to SdkUiScope, so one instance is shared within each scoped component.
        return object : WeatherAttribution {
            /**
             * Fixed at true, so the weather attribution is always shown in the SDK.
             */
            override val shouldShow: Boolean = true
        }
    }
}
