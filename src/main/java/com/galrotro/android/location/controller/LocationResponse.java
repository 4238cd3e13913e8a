package com.galrotro.android.location.controller;

import android.app.PendingIntent;

import com.galrotro.domain.common.model.CityLocation;

/**
 * The outcome of asking for the current location: the location when one was read, the intent
 * that can fix the settings or Play services when it could not be, and whether the location
 * permissions were granted.
 */
public class LocationResponse {
    /**
     * Null when no location was read.
     */
    public final CityLocation cityLocation;
    /**
     * Set when the location could not be read and the settings or Play services can fix it. May be
     * null otherwise.
     */
    public final PendingIntent resolution;
    public final boolean hasPermission;

    public LocationResponse(CityLocation cityLocation, PendingIntent resolution, boolean hasPermission) {
        this.cityLocation = cityLocation;
        this.resolution = resolution;
        this.hasPermission = hasPermission;
    }
}
