package com.belravel.common.android.location.events;

/**
 * Posted on the RxBus when the user has been asked for the location permission.
 */
public class LocationPermissionAskedEvent {
}
