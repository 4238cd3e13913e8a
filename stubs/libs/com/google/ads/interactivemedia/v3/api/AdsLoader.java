/*
 * Stand-in for the IMA SDK's ads loader (see ImaSdkFactory): each request ends in an ad error
 * posted to the main thread, as no ad server is reachable here, so no ads-loaded listener is
 * ever called.
 */
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdsLoader {

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    /** The ad tags requested so far (what a test can look at). */
    public static final List<String> requestedAdTagUrls = new ArrayList<>();

    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void requestAds(AdsRequest request) {
        // Only the tag URL is read; an ads response or other request setting the IMA SDK would use
        // is ignored.
        requestedAdTagUrls.add(request.getAdTagUrl());
        AdErrorEvent event = new AdErrorEvent("No ads for " + request.getAdTagUrl());
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) listener.onAdError(event);
        });
    }
}
