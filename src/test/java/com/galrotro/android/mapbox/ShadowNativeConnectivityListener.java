package com.galrotro.android.mapbox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Mapbox maps SDK's native connectivity listener has no native library in a JVM test; Mapbox
 * starts with the SDK, so this shadow (registered for every test in robolectric.properties) makes
 * its native calls do nothing.
 */
@Implements(className = "com.mapbox.mapboxsdk.net.NativeConnectivityListener", isInAndroidSdk = false)
public class ShadowNativeConnectivityListener {

    /**
     * The empty static initializer keeps the class's own static setup from running when it is
     * first used.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void initialize() {
    }

    @Implementation
    protected void nativeOnConnectivityStateChanged(boolean connected) {
    }

    /**
     * Empty, so garbage collection of a listener makes no native call.
     */
    @Implementation
    protected void finalize() {
    }
}
