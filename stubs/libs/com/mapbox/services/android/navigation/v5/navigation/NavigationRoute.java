/*
 * Stand-in for the Mapbox Navigation SDK's NavigationRoute (the legacy navigation SDK is not
 * served by any registry): builds the same Directions v5 request with the served
 * mapbox-sdk-services MapboxDirections client and hands the answer to the caller's callback.
 * The Directions host comes from the system property {@link #BASE_URL_PROPERTY} (the client's
 * default, Mapbox's, when unset). Only the members this app calls.
 */
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;

import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.geojson.Point;

import retrofit2.Callback;

public final class NavigationRoute {

    /** Setting: the Directions host, e.g. a stand-in on this machine; Mapbox's when unset. */
    public static final String BASE_URL_PROPERTY = "galrotro.mapbox.directions.base_url";

    private final MapboxDirections directions;

    private NavigationRoute(MapboxDirections directions) {
        this.directions = directions;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public void getRoute(Callback<DirectionsResponse> callback) {
        directions.enqueueCall(callback);
    }

    public void cancelCall() {
        directions.cancelCall();
    }

    public static final class Builder {
        /**
         * Steps, voice instructions and banner instructions are not requested here, while the
         * Navigation SDK's builder turns them on by default.
         */
        private final MapboxDirections.Builder directions = MapboxDirections.builder()
                .profile(DirectionsCriteria.PROFILE_DRIVING_TRAFFIC)
                .overview(DirectionsCriteria.OVERVIEW_FULL)
                .alternatives(true);

        public Builder accessToken(String accessToken) {
            directions.accessToken(accessToken);
            return this;
        }

        public Builder origin(Point origin) {
            directions.origin(origin);
            return this;
        }

        public Builder destination(Point destination) {
            directions.destination(destination);
            return this;
        }

        public Builder profile(String profile) {
            directions.profile(profile);
            return this;
        }

        public NavigationRoute build() {
            String baseUrl = System.getProperty(BASE_URL_PROPERTY);
            if (baseUrl != null) {
                directions.baseUrl(baseUrl);
            }
            return new NavigationRoute(directions.build());
        }
    }
}
