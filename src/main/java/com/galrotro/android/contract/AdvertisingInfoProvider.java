/*
 * Supplies advertising info, or fails with AdvertisingInfoFetchException.
 */
package com.galrotro.android.contract;

public interface AdvertisingInfoProvider {
    AdvertisingInfoController.AdvertisingInfo getAdvertisingInfo() throws AdvertisingInfoFetchException;
}
