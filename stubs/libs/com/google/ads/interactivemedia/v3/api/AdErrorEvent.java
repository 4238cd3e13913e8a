/*
 * Stand-in for the IMA SDK's ad error event (see ImaSdkFactory).
 */
package com.google.ads.interactivemedia.v3.api;

public class AdErrorEvent {

    public interface AdErrorListener {
        void onAdError(AdErrorEvent event);
    }

    private final String message;

    AdErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
