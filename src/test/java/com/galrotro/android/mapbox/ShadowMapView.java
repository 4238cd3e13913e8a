package com.galrotro.android.mapbox;

import android.content.Context;
import android.os.Bundle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Mapbox MapView draws through its native library, which a JVM test does not have: this shadow
 * (registered for every test in robolectric.properties) leaves it a plain, empty view whose map
 * never loads, so screens that hold a map still show the rest.
 */
@Implements(className = "com.mapbox.mapboxsdk.maps.MapView", isInAndroidSdk = false)
public class ShadowMapView extends org.robolectric.shadows.ShadowViewGroup {

    @Implementation
    protected void initialize(Context context, @org.robolectric.annotation.ClassName("com.mapbox.mapboxsdk.maps.MapboxMapOptions") Object options) {
    }

    @Implementation
    protected void getMapAsync(@org.robolectric.annotation.ClassName("com.mapbox.mapboxsdk.maps.OnMapReadyCallback") Object callback) {
    }

    @Implementation
    protected void onCreate(Bundle state) {
    }

    @Implementation
    protected void onStart() {
    }

    @Implementation
    protected void onResume() {
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onStop() {
    }

    @Implementation
    protected void onDestroy() {
    }

    @Implementation
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    }
}
