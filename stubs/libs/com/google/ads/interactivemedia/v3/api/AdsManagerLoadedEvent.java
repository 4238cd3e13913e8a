/*
 * Stand-in for the IMA SDK's ads-loaded event (see ImaSdkFactory): the stand-in loader never
 * loads an ad, so none is made here.
 */
package com.google.ads.interactivemedia.v3.api;

public class AdsManagerLoadedEvent {

    private final AdsManager adsManager;

    AdsManagerLoadedEvent(AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }
}
