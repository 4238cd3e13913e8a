package com.galrotro.android.mapbox;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.WithType;

/**
 * The Mapbox MapView draws through its native library, which a JVM test does not have. Every
 * test instruments the Mapbox map classes (robolectric.properties), so their native calls do
 * nothing, and this shadow stands in for the renderer: the view builds its own MapboxMap when a
 * map is asked for (the renderer's surface is there at once), its lifecycle leaves the renderer
 * alone, and a style loads, empty and with nothing drawn, as soon as it is set ({@link ShadowNativeMapView}).
 */
@Implements(className = "com.mapbox.mapboxsdk.maps.MapView", isInAndroidSdk = false)
public class ShadowMapView extends org.robolectric.shadows.ShadowViewGroup {

    @RealObject private Object mapView;

    @Implementation
    protected void getMapAsync(@org.robolectric.annotation.ClassName("com.mapbox.mapboxsdk.maps.OnMapReadyCallback") Object callback) {
        // @Direct runs MapView's own getMapAsync, not this shadow, which would call itself again.
        reflector(MapViewReflector.class, mapView).getMapAsync(callback);
        // Reports the surface as created at once, so the map becomes ready without a renderer.
        reflector(MapViewReflector.class, mapView).onSurfaceCreated();
    }

    /**
     * The lifecycle methods are left empty so the real ones never reach the renderer.
     */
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

    /**
     * Empty for the same reason: a resize would otherwise go to the renderer.
     */
    @Implementation
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    /** The native map reports a style it is given as loaded, on the main thread, as the library does. */
    @Implements(className = "com.mapbox.mapboxsdk.maps.NativeMapView", isInAndroidSdk = false)
    public static class ShadowNativeMapView {

        @RealObject private Object nativeMapView;
        /**
         * Before any camera move, the camera is at 0, 0 with default bearing, tilt and zoom.
         */
        private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).build();

        @Implementation
        protected void setStyleUri(String uri) {
            // Posted rather than called, so style-loaded listeners run after setStyleUri returns,
            // and only once the main looper is idled.
            new Handler(Looper.getMainLooper()).post(() -> reflector(NativeMapViewReflector.class, nativeMapView).onDidFinishLoadingStyle());
        }

        @Implementation
        protected Layer[] nativeGetLayers() {
            // A loaded style is empty: no layers and no sources.
            return new Layer[0];
        }

        @Implementation
        protected Source[] nativeGetSources() {
            return new Source[0];
        }

        /** The camera goes where it is sent at once (nothing is drawn, so no animation). */
        @Implementation
        protected void nativeJumpTo(double bearing, double lat, double lon, double tilt, double zoom, double[] padding) {
            camera = new CameraPosition.Builder().target(new LatLng(lat, lon)).bearing(bearing).tilt(tilt).zoom(zoom).build();
        }

        @Implementation
        protected void nativeEaseTo(double bearing, double lat, double lon, long duration, double tilt, double zoom, double[] padding, boolean easing) {
            // The duration and easing are ignored; the camera jumps at once.
            nativeJumpTo(bearing, lat, lon, tilt, zoom, padding);
        }

        @Implementation
        protected void nativeFlyTo(double bearing, double lat, double lon, long duration, double tilt, double zoom, double[] padding) {
            nativeJumpTo(bearing, lat, lon, tilt, zoom, padding);
        }

        @Implementation
        protected CameraPosition nativeGetCameraPosition() {
            return camera;
        }

        /** The camera that shows the bounds: centred on them, as given. */
        @Implementation
        protected CameraPosition nativeGetCameraForLatLngBounds(LatLngBounds bounds, double top, double left, double bottom, double right, double bearing, double tilt) {
            // The padding is ignored and no zoom is set, so the zoom stays at the builder's
            // default.
            return new CameraPosition.Builder().target(bounds.getCenter()).bearing(bearing).tilt(tilt).build();
        }
    }

    /** A style layer keeps its layout properties, so its visibility reads back as set (visible at first). */
    @Implements(className = "com.mapbox.mapboxsdk.style.layers.Layer", isInAndroidSdk = false)
    public static class ShadowLayer {

        /**
         * Kept per shadowed layer instance; nothing is shared between layers.
         */
        private final Map<String, Object> layout = new HashMap<>();

        @Implementation
        protected void nativeSetLayoutProperty(String name, Object value) {
            layout.put(name, value);
        }

        @Implementation
        protected Object nativeGetVisibility() {
            // A layer whose visibility was never set reads as "visible".
            return layout.getOrDefault("visibility", "visible");
        }
    }

    @ForType(className = "com.mapbox.mapboxsdk.maps.MapView")
    interface MapViewReflector {
        @Direct
        void getMapAsync(@WithType("com.mapbox.mapboxsdk.maps.OnMapReadyCallback") Object callback);

        void onSurfaceCreated();
    }

    @ForType(className = "com.mapbox.mapboxsdk.maps.NativeMapView")
    interface NativeMapViewReflector {
        void onDidFinishLoadingStyle();
    }
}
