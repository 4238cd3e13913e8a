/*
 * Reports that no advertising info is available by always returning null from the latest-info
 * query.
 */
package com.galrotro.android.sdk.support

import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.LatestAdvertisingInfoProvider

object NullAdvertisingInfoProvider : LatestAdvertisingInfoProvider {
    override fun provideLatestAdvertisingInfo(): AdvertisingInfoController.AdvertisingInfo? {
        return null
    }
}
