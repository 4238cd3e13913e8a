/*
 * Stand-in for the IMA SDK's ads manager (see ImaSdkFactory): only the members the app calls.
 * The stand-in loader never loads an ad, so none is made here.
 */
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {

    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private final List<AdEvent.AdEventListener> eventListeners = new ArrayList<>();

    AdsManager() {
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void addAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.add(listener);
    }

    public void init() {
    }

    /**
     * Empty; the IMA SDK's start plays the loaded ads and fires ad events.
     */
    public void start() {
    }

    public void destroy() {
        errorListeners.clear();
        eventListeners.clear();
    }
}
