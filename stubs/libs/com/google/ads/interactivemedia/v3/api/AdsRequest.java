/*
 * Stand-in for the IMA SDK's ad request (see ImaSdkFactory): holds the ad tag URL.
 */
package com.google.ads.interactivemedia.v3.api;

public class AdsRequest {

    private String adTagUrl;

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }
}
