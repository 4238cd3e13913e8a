/*
 * Stand-in for the Mapbox Navigation UI SDK's NavigationMapRoute (not served by any registry):
 * draws the given routes' geometry on the map as one line layer and shows or hides it. The route
 * arrow is not drawn. Only the members this app calls.
 */
package com.mapbox.services.android.navigation.ui.v5.route;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

public class NavigationMapRoute {

    private static final String SOURCE_ID = "navigation-map-route-source";
    private static final String LAYER_ID = "navigation-map-route-layer";
    private static final int PRECISION_6 = 6;

    private final MapboxMap mapboxMap;
    private boolean visible = true;

    public NavigationMapRoute(MapView mapView, MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public void addRoutes(List<? extends DirectionsRoute> routes) {
        Style style = mapboxMap.getStyle();
        if (style == null) {
            return;
        }
        List<Feature> features = new ArrayList<>();
        for (DirectionsRoute route : routes) {
            if (route.geometry() != null) {
                // Every route is drawn as the same 5-pixel line in a single layer, so alternatives
                // look like the primary route, whereas the SDK styles the primary route apart from
                // its alternatives.
                features.add(Feature.fromGeometry(LineString.fromPolyline(route.geometry(), PRECISION_6)));
            }
        }
        GeoJsonSource source = style.getSourceAs(SOURCE_ID);
        if (source == null) {
            style.addSource(new GeoJsonSource(SOURCE_ID, FeatureCollection.fromFeatures(features)));
            style.addLayer(new LineLayer(LAYER_ID, SOURCE_ID).withProperties(PropertyFactory.lineWidth(5f)));
        } else {
            source.setGeoJson(FeatureCollection.fromFeatures(features));
        }
        updateRouteVisibilityTo(visible);
    }

    public void updateRouteVisibilityTo(boolean isVisible) {
        visible = isVisible;
        Style style = mapboxMap.getStyle();
        if (style != null && style.getLayer(LAYER_ID) != null) {
            style.getLayer(LAYER_ID).setProperties(PropertyFactory.visibility(isVisible ? Property.VISIBLE : Property.NONE));
        }
    }

    /**
     * Does nothing in this stub, since no route arrow is ever drawn.
     */
    public void updateRouteArrowVisibilityTo(boolean isVisible) {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
