package com.galrotro.android.location.controller;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.domain.common.model.CityLocation;
import com.galrotro.domain.common.model.LatLonLocation;

import kotlin.Pair;

/**
 * Implementation of {@link LocationController} that also reverse geocodes the current location
 * to fill in the city.
 *
 * This class contains two sets of methods: one for getting the current location (expensive) and one for getting the maintained location (cheap).
 * This allows for a user to specify a location manually, in addition to using Google Play Services for Location data,
 * and presenting a consistent API interface to callers for both of these data sets.
 */

public class LocationControllerImpl extends NoGeocoderLocationControllerImpl {

    /**
     * Only used to turn coordinates into a city name while the current location is being fetched.
     */
    private final GeocodeMapper geocodeMapper;

    public LocationControllerImpl(
            FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper,
            RxSchedulerFactory2 rxSchedulerFactory,
            PreferencesLocation preferencesLocation,
            GeocodeMapper geocodeMapper,
            PermissionChecker permissionChecker) {

        super(fusedLocationProviderApiWrapper, rxSchedulerFactory, preferencesLocation, permissionChecker);

        this.geocodeMapper = geocodeMapper;
    }

    /**
     * This is used internally by getCurrentLocation().
     * Performs a geocoding operation to get the city name of the
     * current location and stores it on the city location.
     */
    @Override
    protected void augmentLocationInformation(Pair<LocationResponse, LocationSource> locationWithSource) {

        // Reverse geocode this location
        CityLocation cityLocation = locationWithSource.getFirst().cityLocation;
        // A response without permission, or one where no fix came back, has no city location, so
        // there is nothing to geocode.
        if (cityLocation == null) {
            return;
        }

        LatLonLocation locationFromApi = cityLocation.getLocation();
        if (locationFromApi == null) {
            return;
        }

        // Mutates the CityLocation inside the response, so subscribers downstream of doOnSuccess
        // see the city already filled in. This runs on the io scheduler, before the result is
        // moved to the trampoline scheduler.
        cityLocation.setCity(geocodeMapper.getCity(
                locationFromApi.getLat(),
                locationFromApi.getLon()));
    }
}
