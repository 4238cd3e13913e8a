package com.galrotro.android.location.geocoder;

import com.google.code.geocoder.Geocoder;
import com.google.code.geocoder.GeocoderLogger;
import com.google.code.geocoder.model.GeocodeResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.InvalidKeyException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Overrides only the HTTP transport of the library geocoder; URL building and signing stay in the
 * superclass.
 */
public class OkHttpGeocoder extends Geocoder {

    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    public OkHttpGeocoder(String clientId, String cryptoKey, GeocoderLogger geocoderLogger) throws InvalidKeyException {
        super(clientId, cryptoKey, geocoderLogger);
    }

    public OkHttpGeocoder(GeocoderLogger geocoderLogger) {
        super(geocoderLogger);
    }

    @Override
    protected GeocodeResponse request(final Gson gson, final String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // Runs synchronously and blocks the calling thread, so callers must stay off the main
        // thread.
        Response response = mOkHttpClient.newCall(request).execute();
        // The body is parsed whatever the HTTP status; invalid JSON throws JsonSyntaxException.
        return gson.fromJson(response.body().string(), GeocodeResponse.class);
    }
}
