/*
 * Declares reverse geocoding of coordinates into a city label or country name, with two name
 * constants and label formats.
 */
package com.galrotro.android.location.geocoder;

public interface GeocodeMapper {
    String GOOGLE_PLAY = "google_play";
    String ANDROID = "android";

    String LOCATION_FORMAT = "%s, %s";
    String LOCATION_FORMAT_NO_ADMIN = "%s";

    String getCity(double latitude, double longitude);
    String getCountry(double latitude, double longitude);
}
