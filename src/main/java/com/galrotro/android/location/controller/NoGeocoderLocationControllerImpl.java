package com.galrotro.android.location.controller;

import android.app.PendingIntent;
import android.location.Location;

import arrow.core.Option;
import arrow.core.OptionKt;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.domain.common.model.CityLocation;
import com.galrotro.domain.common.model.LatLonLocation;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * Default implementation of {@link LocationController}. Maintains the location preferences, location provider and associated user information.
 *
 * This class wraps accessing the Google APIs as well as permission management. It also contains location-specific,
 * domain logic for accessing a persisted state of the user's location.
 *
 * This class contains two sets of methods: one for getting the current location (expensive) and one for getting the maintained location (cheap).
 * This allows for a user to specify a location manually, in addition to using Google Play Services for Location data,
 * and presenting a consistent API interface to callers for both of these data sets.
 *
 * There is a state management component to this where the up-to-date location data is stored.
 */
public class NoGeocoderLocationControllerImpl implements LocationController {

    private final FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper;
    private final RxSchedulerFactory2 rxSchedulerFactory;
    private final PreferencesLocation preferences;
    private final PermissionChecker permissionChecker;

    /**
     * Holds the latest location and source and replays it to new subscribers. Every value accepted
     * into it is also written to preferences by the subscription set up in the constructor.
     */
    private BehaviorRelay<Pair<Option<CityLocation>, LocationSource>> locationRelay;

    /**
     * Tracks the in-flight load, so that concurrent subscribers do not start a second fetch while
     * the first is still running.
     */
    private Disposable subscription;

    public NoGeocoderLocationControllerImpl(
            FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper,
            RxSchedulerFactory2 rxSchedulerFactory,
            PreferencesLocation preferencesLocation,
            PermissionChecker permissionChecker) {

        locationRelay = BehaviorRelay.create();

        this.fusedLocationProviderApiWrapper = fusedLocationProviderApiWrapper;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.preferences = preferencesLocation;
        this.permissionChecker = permissionChecker;


        // Whenever we have a new location, we need to persist that information.
        // This doesn't matter who provided the new location (or the user).
        locationRelay.subscribe(locationResponseWithSource ->
                preferencesLocation.setCityLocation(
                        locationResponseWithSource.getFirst(),
                        locationResponseWithSource.getSecond()));

    }

    /**
     * Gets the user's location by connecting to the Google API services.
     * This method is expensive in both time and battery.
     *
     * This is a Rx wrapper and will execute on the configured scheduler.
     *
     * If the user does not have permission the response is marked as lacking permission.
     *
     * @return A single describing the user's location (if the user granted us permission).
     */
    @Override
    public Single<Pair<LocationResponse, LocationSource>> getCurrentLocation(boolean isUserAutoLocate) {
        // Check permission
        boolean hasCoarseLocation = permissionChecker.hasCoarseLocation();
        boolean hasFineLocation = permissionChecker.hasFineLocation();

        // Either coarse or fine permission is enough to get a location.
        boolean hasLocationPermission = hasCoarseLocation || hasFineLocation;

        LocationSource source = (isUserAutoLocate)
                ? LocationSource.USER_AUTO_LOCATE
                : LocationSource.AUTO_LOCATE;


        // User didn't allow us to get their location, return a response without permission
        if (!hasLocationPermission) {
            // Returns synchronously with hasPermission false, with no connection attempt and no
            // scheduler switch.
            return Single.just(new Pair<>(new LocationResponse(null, null, false), source));
        }

        // Permission is valid, let's proceed with getting the user's location

        return Single.just(fusedLocationProviderApiWrapper)
                .map(fusedLocationProviderApiWrapper -> fusedLocationProviderApiWrapper
                        .blockingConnect(2, TimeUnit.SECONDS))
                .map(connectionResult -> {
                    Location location = null;
                    PendingIntent resolution = null;
                    if (connectionResult.isSuccess()) {
                        // Check if we have the required settings for location (can fail if GPS is disabled, etc)
                        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                                .addLocationRequest(LocationRequest.create())
                                .setAlwaysShow(true)
                                .build();
                        // The settings check waits up to 2 seconds. If it fails, no location is
                        // read and only the resolution intent, if there is one, goes back to the
                        // caller.
                        Status settingsStatus = fusedLocationProviderApiWrapper
                                .checkLocationSettings(locationSettingsRequest)
                                .await(2, TimeUnit.SECONDS)
                                .getStatus();

                        // Settings look okay
                        if (settingsStatus.isSuccess()) {
                            location = fusedLocationProviderApiWrapper.getLastLocation();
                        } else {
                            // We'll pass back the Intent to fix it
                            resolution = settingsStatus.hasResolution()
                                    ? settingsStatus.getResolution()
                                    : null;
                        }
                    } else {
                        // Pass back the resolution for connecting to GMS services
                        resolution = connectionResult.getResolution();
                    }

                    // Exactly one of location and resolution is normally set, but both can be
                    // null. For example, the settings may succeed while getLastLocation returns
                    // null.
                    return new Pair<>(location, resolution);
                })
                .map(locationOrResolution -> {
                    Location location = locationOrResolution.getFirst();

                    CityLocation userLocation = null;
                    if (location != null) {
                        userLocation = new CityLocation();
                        userLocation.setLocation(new LatLonLocation(
                                location.getLatitude(),
                                location.getLongitude(),
                                location.getAccuracy()
                        ));
                    }

                    // hasPermission is always true here, because the no-permission case returned
                    // earlier. A null city location here means permission was granted but no fix
                    // was obtained.
                    return new LocationResponse(userLocation, locationOrResolution.getSecond(), true);
                })
                .zipWith(Single.just(source), Pair::new)
                .doOnSuccess(this::augmentLocationInformation /* Use values for getting place info */)
                .subscribeOn(rxSchedulerFactory.io())
                .observeOn(rxSchedulerFactory.trampoline());
    }

    /**
     * Gets the persisted location information.
     * @return The persisted location information
     */
    @Override
    public Observable<Pair<Option<CityLocation>, LocationSource>> observeLocationUpdates() {
        // Every subscription calls loadLocation, but loadLocation does nothing once the relay
        // holds a value or a load is still running.
        return locationRelay
            .doOnSubscribe(disposable -> loadLocation());
    }

    /**
     * Gets the persisted location information as a single. This method will
     * query for the location first before emitting this value.
     * @return The single-wrapped persisted location information
     */
    @Override
    public Single<Pair<Option<CityLocation>, LocationSource>> lastLocationSingle() {
        // Emits the replayed value at once if there is one. Otherwise it waits for the first value
        // that loadLocation publishes.
        return locationRelay
            .doOnSubscribe(disposable -> loadLocation())
            .take(1)
            .singleOrError();
    }

    /**
     * Sets location information for the persisted location.
     *
     * @param location The location to persist
     * @param source   The source for the location information
     */
    @Override
    public void setLocation(Option<CityLocation> location, LocationSource source) {
        // Pushing into the relay also persists the value, because of the subscription set up in
        // the constructor.
        locationRelay.accept(new Pair<>(location, source));
    }

    /**
     * This is used internally by getCurrentLocation().
     * Subclasses may override it to add information to the location,
     * such as the city name. Does nothing by default.
     */
    protected void augmentLocationInformation(Pair<LocationResponse, LocationSource> locationWithSource) {

    }

    /**
     * Triggers loading location data. If we already have location data, then the method is a no-op.
     */
    private void loadLocation() {
        // Both conditions are needed. Without the second, subscribing twice before the first load
        // finished would start two GPS fetches.
        if (!locationRelay.hasValue() &&
                (subscription == null || subscription.isDisposed())) {

            subscription = Single
                    .defer(() -> {
                        Pair<Option<CityLocation>, LocationSource> cityLocation = preferences.getCityLocation();

                        boolean shouldUserAutoLocate = false;
                        // A stored location from a manual or unknown source is kept as it is. An
                        // auto-located one is fetched again, keeping whether the user asked for
                        // it.
                        if (cityLocation != null && cityLocation.getFirst() != null) {
                            // A location that wasn't auto located is used as it is
                            if (cityLocation.getSecond() != LocationSource.USER_AUTO_LOCATE
                                    && cityLocation.getSecond() != LocationSource.AUTO_LOCATE) {
                                return Single.just(cityLocation);
                            }
                            shouldUserAutoLocate = cityLocation.getSecond() == LocationSource.USER_AUTO_LOCATE;
                        }

                        final LocationSource source = shouldUserAutoLocate
                                ? LocationSource.USER_AUTO_LOCATE
                                : LocationSource.AUTO_LOCATE;

                        return getCurrentLocation(shouldUserAutoLocate)
                                .map(locationResponseWithSource -> {
                                    // A missing permission or a missing fix publishes an empty
                                    // Option rather than an error, so lastLocationSingle still
                                    // completes.
                                    if (!locationResponseWithSource.getFirst().hasPermission || locationResponseWithSource.getFirst().cityLocation == null) {
                                        return new Pair<Option<CityLocation>, LocationSource>(OptionKt.none(), source);
                                    }

                                    return new Pair<Option<CityLocation>, LocationSource>(
                                            OptionKt.toOption(
                                                    locationResponseWithSource.getFirst().cityLocation),
                                            locationResponseWithSource.getSecond());
                                })
                                .onErrorReturn(__ -> new Pair<Option<CityLocation>, LocationSource>(OptionKt.none(), source));
                    })
                    .subscribeOn(rxSchedulerFactory.io())
                    .subscribe(this::publishUpdate);
        }
    }

    /**
     * Publishes the update into the {@link #locationRelay}
     * @param pair The pair to relay
     */
    private void publishUpdate(Pair<Option<CityLocation>, LocationSource> pair) {
        // Substitutes an empty UNKNOWN value, so the relay, which cannot take null, still emits
        // and waiting subscribers are released.
        if (pair == null) {
            pair = new Pair<>(OptionKt.none(), LocationSource.UNKNOWN);

        }

        locationRelay.accept(pair);
    }
}
