/*
 * Stand-in for com.mapbox.mapboxsdk:mapbox-android-accounts (not served here): the end-user id and
 * maps SKU token that the Mapbox maps SDK's AccountsManager asks for when Mapbox starts. Only the
 * members the maps SDK calls; the values are local, nothing is sent anywhere.
 */
package com.mapbox.android.accounts.v1;

import java.util.UUID;

public final class MapboxAccounts {

    private MapboxAccounts() {
    }

    public static String obtainEndUserId() {
        return UUID.randomUUID().toString();
    }

    public static String obtainMapsSkuUserToken(String endUserId) {
        return Long.toString(System.currentTimeMillis(), 36) + endUserId.replace("-", "");
    }
}
