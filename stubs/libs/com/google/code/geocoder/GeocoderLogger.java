package com.google.code.geocoder;

/**
 * Stand-in: the request logger that the project's OkHttpGeocoder hands its messages to; the
 * geocoder-java 0.16 that Maven serves has none. Called members only.
 */
public interface GeocoderLogger {
    void log(String message);
}
