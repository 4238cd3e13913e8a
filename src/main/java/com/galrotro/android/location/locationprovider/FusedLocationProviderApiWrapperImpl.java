/*
 * Implements the location wrapper over one GoogleApiClient built with the LocationServices API.
 * The constructor only builds the client, and blockingConnect connects it. The settings check and
 * last-location calls then pass that same client to SettingsApi and FusedLocationApi.
 */
package com.galrotro.android.location.locationprovider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.concurrent.TimeUnit;

/**
 * Wraps one GoogleApiClient for the location API; callers connect it (blocking, off the main
 * thread) before checking the settings and reading the last location.
 */
public class FusedLocationProviderApiWrapperImpl implements FusedLocationProviderApiWrapper {

    private final GoogleApiClient googleApiClient;

    public FusedLocationProviderApiWrapperImpl(Context context) {
        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        // Blocks the calling thread for up to the given timeout. The returned ConnectionResult has
        // to be checked for success before the other calls are used.
        return googleApiClient.blockingConnect(timeout, unit);
    }

    @Override
    public PendingResult<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest locationSettingsRequest) {
        // Returns a PendingResult immediately; the settings outcome arrives when the caller awaits
        // the result or sets a callback on it.
        return LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest);
    }

    /**
     * The lint suppression means no permission check happens here, so the caller must hold a
     * location permission. The result is null when no location is known.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Location getLastLocation() {
        return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
    }
}
