package com.galrotro.android.sdk.auth

import android.app.Activity

/**
 * Kept out of OAuthClient so the Chrome Tab flow is reachable only where this interface is
 * injected.
 */
interface OAuthClientPrivate {
    /**
     * Opens Chrome Tab to oauth flow.
     *
     * @param activity: The activity that will receive the result of the oauth flow
     */
    fun openChromeTabWithAuth(activity: Activity)

    /**
     * Opens Chrome Tab to oauth flow with specific scope
     *
     * @param activity: The activity that will receive the result of the oauth flow
     * @param customScopes: A list of scopes to request
     */
    fun openChromeTabWithAuth(activity: Activity, customScopes: List<String?>)
}
