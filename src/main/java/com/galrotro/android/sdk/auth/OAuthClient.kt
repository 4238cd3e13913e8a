package com.galrotro.android.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Pair
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken

interface OAuthClient {

    /**
     * Removing a callback that was never registered has no effect.
     */
    fun unregisterAuthStatusChangeCallback(callback: AuthStatusChangeCallback)

    /**
     * @returns An Intent that you can use to initiate the OAuth flow, if you need to launch
     * the Activity to start for some reason
     */
    fun getOAuthIntent(context: Context): Intent

    /**
     * Begins the OAuth login flow.
     *
     * @param activity: The activity that will receive the result of the oauth flow
     */
    fun beginOAuth(activity: Activity)

    /**
     * Begins the OAuth login flow requesting the specified scopes.
     *
     * @param activity: The activity that will receive the result of the oauth flow
     * @param scopes: A list of scopes to request
     */
    fun beginOAuthWithScope(activity: Activity, scopes: List<String?>)

    /**
     * Called with the result of the OAuth flow started from `getOAuthIntent`. Parses the response and handles the result.
     *
     * @param oAuthResponse: An [OAuthResponse] result, which can be parsed from the intent data
     * @return A [android.util.Pair] containing the [AccessToken] and the [AuthUser]
     */
    fun onOAuthResponse(oAuthResponse: OAuthResponse): Pair<AccessToken, AuthUser>

    /**
     * @return whether the current user is logged in
     */
    val isAuthenticated: Boolean

    /**
     * @return The current [AccessToken], or null if there isn't one
     */
    val galroTroAccessToken: AccessToken?

    /**
     * Register a callback to be called when a successful Android login occurs.
     *
     * An `AuthStatusChangeCallback` could be registered as being lightweight and quick
     * when you want to record the Android Authentication event.
     *
     * The `AuthStatusChangeCallback` is also notified right after registering with the
     * currently known user (onAuthStatusChange will be called immediately after registering
     * the callback)
     *
     * May be called from any thread
     *
     * @param callback
     */
    fun registerAuthStatusChangeCallback(callback: AuthStatusChangeCallback)

    /**
     * Logs out the user.
     */
    fun logOut()

    /**
     * Receives authentication change callbacks.
     */
    interface AuthStatusChangeCallback {
        /**
         * Informs the callback that a new [AuthUser] has logged in or that the user
         * has logged out
         *
         * @param newUser Either the new [AuthUser] who was just logged in or null if
         * the user has logged off
         */
        fun onAuthStatusChange(newUser: AuthUser?)
    }

    companion object {
        // oauth
        const val ACTION_START_AUTH: String = "START_AUTH"

        /**
         * Intent extra keys under which the OAuth result activity returns the token, the user, or
         * an error and its description.
         */
        const val EXTRA_AUTH_ACCESS_TOKEN: String = "SGE_ACCESS_TOKEN"
        const val EXTRA_AUTH_USER: String = "SGE_USER"
        const val EXTRA_AUTH_ERROR: String = "SGE_ERROR"
        const val EXTRA_AUTH_ERROR_DESCRIPTION: String = "SGE_ERROR_DESCRIPTION"

        /**
         * Request code passed to startActivityForResult by beginOAuthWithScope; match it in
         * onActivityResult to pick out the in-app flow result.
         */
        const val REQUEST_OAUTH: Int = 9149
        /**
         * Request code used when the flow runs in a Chrome Custom Tab, kept distinct from
         * REQUEST_OAUTH so the two result paths can be told apart.
         */
        const val REQUEST_OAUTH_CHROME: Int = 2009

        const val RESULT_OK: Int = Activity.RESULT_OK
        /**
         * Negative so it cannot collide with Activity.RESULT_OK (-1) or RESULT_CANCELED (0).
         */
        const val RESULT_ERROR: Int = -10

        /**
         * The last entry is a format pattern; its %s must be filled in before the scope list is
         * sent.
         */
        val DEFAULT_OAUTH_SCOPES: List<String?> = listOf(
            "read-user-phone",
            "read-user-contact-verifications",
            "manage-user-payment-methods",
            "manage-user-payout-methods",
            "offline_access",
            "phone",
            "update-user-phone",
            "manage-%s",
        )

        /**
         * Intent extra key under which a scope list travels with the OAuth intent.
         */
        const val EXTRA_SCOPES: String = "EXTRA_SCOPES"
    }
}
