package com.galrotro.android.contract

/**
 * Contract for reading the advertising info on the calling thread.
 */
interface LatestAdvertisingInfoProvider {

    /**
     * Synchronously provides latest advertising info,
     * null is also valid if advertising ID is not available for any reason
     */
    fun provideLatestAdvertisingInfo(): AdvertisingInfoController.AdvertisingInfo?
}
