/*
 * Plugs OkHttp into the geocoder library as its HTTP transport. The library builds the request URL
 * and hands it to request, which logs it, optionally points it at another host, fetches it
 * synchronously and parses the JSON body with the library's Gson. The host override is read from a
 * system property on every request, so a change takes effect on the next call.
 */
package com.galrotro.android.location.geocoder;

import com.google.code.geocoder.Geocoder;
import com.google.code.geocoder.GeocoderLogger;
import com.google.code.geocoder.model.GeocodeResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.InvalidKeyException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpGeocoder extends Geocoder {

    /**
     * Each instance owns its own OkHttpClient, so a geocoder made per call also gets a fresh
     * client.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private final GeocoderLogger mGeocoderLogger;

    /**
     * The signing constructor passes the id and key to the superclass constructor, which declares
     * InvalidKeyException.
     */
    public OkHttpGeocoder(String clientId, String cryptoKey, GeocoderLogger geocoderLogger) throws InvalidKeyException {
        super(clientId, cryptoKey);
        mGeocoderLogger = geocoderLogger;
    }

    public OkHttpGeocoder(GeocoderLogger geocoderLogger) {
        mGeocoderLogger = geocoderLogger;
    }

    @Override
    protected GeocodeResponse request(final Gson gson, final String url) throws IOException {
        // The URL is logged before the host rewrite, so the log shows the host the library built.
        mGeocoderLogger.log(url);
        Request request = new Request.Builder()
                .url(geocoderHostUrl(url))
                .get()
                .build();

        Response response = mOkHttpClient.newCall(request).execute();
        // The body is parsed as JSON whatever the HTTP status; a body that is not valid JSON
        // surfaces as Gson's JsonSyntaxException.
        return gson.fromJson(response.body().string(), GeocodeResponse.class);
    }

    /**
     * The geocoding host comes from the setting "galrotro.geocoder.url" (a system property, e.g.
     * http://127.0.0.1:8090/ for a stand-in); without it the library's Google host stays.
     */
    static String geocoderHostUrl(String url) {
        String base = System.getProperty(GEOCODER_URL_SETTING);
        if (base == null || base.isEmpty()) {
            return url;
        }
        HttpUrl libraryUrl = HttpUrl.get(url);
        HttpUrl baseUrl = HttpUrl.get(base);
        return libraryUrl.newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .build()
                .toString();
    }

    public static final String GEOCODER_URL_SETTING = "galrotro.geocoder.url";
}
