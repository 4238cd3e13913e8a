/*
 * Implements the SDK's OAuth client on top of an injected flow delegate, auth controller and API.
 * Login starts either by launching the delegate's intent for a result under REQUEST_OAUTH, or by
 * opening a browser tab with a code challenge under REQUEST_OAUTH_CHROME. For the tab path, the
 * verifier is stored on the controller so that onOAuthResponse can later send it with the returned
 * code to get a token, fetch the user, and hand both to the controller on the main thread. User
 * updates from the controller feed cachedUser and fan out to the registered callbacks.
 */
package com.galrotro.android.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Pair
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.android.sdk.util.ChromeTabHelper
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.response.AuthResponse
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Named
import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class OAuthClientImpl @Inject constructor(
    private val authFlowDelegate: OAuthFlowDelegate,
    private val authController: SdkAuthController,
    private val sdkApi: SdkApi,
    private val logger: Logger,

    @Named("sge_client_id") private val clientId: String,
    @Named("sge_oauth_redirect_uri") private val redirectUri: Uri?,
    @Named("sge_oauth_scopes") private val scopes: List<String?>,
) : OAuthClient, OAuthClientPrivate {

    /**
     * Holds the last user emitted by the controller and replays it to each newly registered
     * callback; it is null until the first emission or whenever the stream emits null.
     */
    private var cachedUser: AuthUser? = null
    /**
     * Copy-on-write, so registering or removing a callback while the update loop iterates does not
     * throw; the loop walks a snapshot.
     */
    private val callbacks = CopyOnWriteArrayList<OAuthClient.AuthStatusChangeCallback>()

    /**
     * Every controller update, null included, first overwrites cachedUser and is then pushed to
     * each callback in registration order.
     */
    init {
        authController
            .authUserUpdates()
            .toNullableV1()
            .subscribe(Action1 { user: AuthUser? ->
                cachedUser = user
                callbacks.forEach { callback ->
                    callback.onAuthStatusChange(user)
                }
            })
    }

    override fun beginOAuth(activity: Activity) {
        beginOAuthWithScope(activity, scopes)
    }

    override fun beginOAuthWithScope(activity: Activity, scopes: List<String?>) {
        // The activity receives the result in onActivityResult with request code REQUEST_OAUTH;
        // the scopes argument here replaces the injected default list.
        activity.startActivityForResult(authFlowDelegate.openOAuthFlow(activity, scopes), OAuthClient.REQUEST_OAUTH)
    }

    override fun getOAuthIntent(context: Context): Intent {
        // Uses the injected default scopes; the caller launches the intent and chooses its own
        // request code.
        return authFlowDelegate.openOAuthFlow(context, scopes)
    }

    override fun openChromeTabWithAuth(activity: Activity) {
        openChromeTabWithAuth(activity, scopes)
    }

    override fun openChromeTabWithAuth(activity: Activity, customScopes: List<String?>) {
        // The verifier is kept on the controller because onOAuthResponse reads it back after the
        // redirect; only the derived challenge and its method go into the URL.
        val codeVerifier = CodeVerifierUtil.generateRandomCodeVerifier()
        authController.codeVerifier = codeVerifier

        val codeVerifierChallenge = CodeVerifierUtil.deriveCodeVerifierChallenge(codeVerifier)
        val challengeMethod = CodeVerifierUtil.getCodeVerifierChallengeMethod()

        ChromeTabHelper.openChromeTabForResult(
            activity,
            OAuthHelper.getOAuthUrl(
                clientId,
                redirectUri?.toString() ?: "",
                customScopes,
                codeVerifierChallenge,
                challengeMethod,
            ),
            OAuthClient.REQUEST_OAUTH_CHROME
        )
    }

    override fun onOAuthResponse(oAuthResponse: OAuthResponse): Pair<AccessToken, AuthUser> {
        logger.d("OAuthClientImpl", "beginning auth")
        try {
            // A missing code or verifier becomes an empty string, so the exchange is still
            // attempted rather than failing here.
            val code = oAuthResponse.code?.value ?: ""
            val codeVerifier = authController.codeVerifier ?: ""
            // Blocks the calling thread on a network call; together with the main-thread await
            // below, this method must run off the main thread.
            val authResponse: AuthResponse =
                sdkApi.authenticate(codeVerifier, code).toBlocking().value()
            logger.d("OAuthClientImpl", "auth completed")

            val token: AccessToken = authResponse.accessToken
                ?: throw NullPointerException("Could not get access token from response")

            logger.d("OAuthClientImpl", "got token")

            // A second blocking call uses the new token to load the user; a null result is turned
            // into a NullPointerException.
            val me: AuthUser = sdkApi.meExtended(token).blockingGet()
                ?: throw NullPointerException("Could not get user information from response")
            logger.d("OAuthClientImpl", "got me, publishing")

            // Credentials are published on the main thread; this call blocks until that is done
            Completable
                .complete()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    // The verifier is cleared after publishing, so each one is used once; a later
                    // call without a new tab flow sends an empty verifier.
                    authController.setAuthCredentials(token, me)
                    authController.codeVerifier = null
                    logger.d("OAuthClientImpl", "published")
                }
                .await()

            logger.d("OAuthClientImpl", "auth completed")

            return Pair(token, me)
        } catch (e: Throwable) {
            logger.e("OAuthClientImpl", "error authing", e)
            throw e
        }
    }

    /**
     * Both the status and the token are read live from the controller, not from cachedUser.
     */
    override val isAuthenticated: Boolean
        get() = authController.isLoggedIn()

    override val galroTroAccessToken: AccessToken?
        get() = authController.accessToken

    override fun registerAuthStatusChangeCallback(callback: OAuthClient.AuthStatusChangeCallback) {
        callbacks.add(callback)
        // The new callback gets cachedUser synchronously on the caller's thread, before any later
        // update.
        callback.onAuthStatusChange(cachedUser)
    }

    override fun unregisterAuthStatusChangeCallback(callback: OAuthClient.AuthStatusChangeCallback) {
        callbacks.remove(callback)
    }

    override fun logOut() {
        authController.logOut(true)
    }
}
