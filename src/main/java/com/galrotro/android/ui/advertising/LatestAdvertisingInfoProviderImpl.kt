/*
 * Caches the most recent advertising info so it can be read synchronously, filling it from the
 * controller's Single when the app initializes. Until that Single emits, or if it carries an empty
 * Option, reads return null.
 */
package com.galrotro.android.ui.advertising

import android.app.Application
import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.AdvertisingInfoController.AdvertisingInfo
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.LatestAdvertisingInfoProvider

class LatestAdvertisingInfoProviderImpl(
    private val advertisingInfoController: AdvertisingInfoController
) : LatestAdvertisingInfoProvider, AppInitializable {
    private var latestAdvertisingInfo: AdvertisingInfo? = null

    /**
     * Never waits for loading; callers must handle null.
     */
    override fun provideLatestAdvertisingInfo(): AdvertisingInfo? {
        return latestAdvertisingInfo
    }

    override fun initialize(application: Application) {
        advertisingInfoController.singleAdvertisingInfo()
            .subscribe { advertisingInfo -> latestAdvertisingInfo = advertisingInfo.orNull() }
    }
}
