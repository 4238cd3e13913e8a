/*
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by any registry here):
 * only the members the app calls. No ad server can be reached from here, so every ad request
 * ends in an ad error ("no ads"), delivered on the main thread, and the content plays.
 */
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;

public class ImaSdkFactory {

    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public AdsLoader createAdsLoader(Context context) {
        return new AdsLoader();
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest();
    }
}
