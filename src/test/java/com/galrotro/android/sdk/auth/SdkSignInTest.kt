/*
 * Covers the SDK's OAuth sign-in, an error redirect, the user sync worker and logout against the
 * shared GalroTroApiStandIn. The main test plays the browser: it takes the authorize URL from the
 * intent GalroTroOAuthReceiverActivity started, requests it with redirects off, and feeds the
 * Location back to the activity as a new intent. awaitResult then pumps the main looper until the
 * activity finishes. After that, the returned token signs a direct server update,
 * AuthUserSyncWorker pulls the change into the SDK, and the registered callback records each auth
 * user in order. A second GalroTro built on the same application reuses the stored token.
 */
package com.galrotro.android.sdk.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import java.util.UUID
import java.util.concurrent.Executors
import stubs.galrotro.GalroTroApiStandIn

/**
 * SDK init, sign-in and user sync against the GalroTro API stand-in: the SDK built by GalroTroBuilder, sign-in through the
 * receiver activity (PKCE code exchange, token and user stored, callbacks), an error redirect,
 * the user sync worker, the blocking clients (the access-token interceptor signs their calls)
 * and log out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SdkSignInTest {

    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val standIn = GalroTroApiStandIn.shared()
    /**
     * Redirects are off so the authorize response's Location header can be read instead of being
     * followed.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    /**
     * The same configuration signedInSdk uses; its redirect URI matches the one in the error
     * redirect below.
     */
    private fun build(): GalroTro = GalroTroBuilder(app)
        .setClientId("akc-android")
        .setInstanceName("akc")
        .setRedirectUri(Uri.parse("akc://galrotro/oauth"))
        .setBaseUrl(standIn.baseUrl().toHttpUrl())
        .build()

    /** Runs the main looper until the activity finishes (the code exchange runs on a worker thread). */
    private fun awaitResult(activity: Activity): ShadowActivity {
        // Unlike idleUntil, this loop does not throw at the ten-second limit; it returns the
        // shadow anyway and leaves the assertions to report the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return shadowOf(activity)
    }

    @Test
    fun signInThroughReceiverActivityThenSyncAndLogOut() {
        val oAuth = build().oAuthClient
        // Logging out first means any token a test stored earlier in this JVM is gone, so sign-in
        // starts unauthenticated.
        oAuth.logOut()
        val seen = mutableListOf<AuthUser?>()
        oAuth.registerAuthStatusChangeCallback(object : OAuthClient.AuthStatusChangeCallback {
            override fun onAuthStatusChange(user: AuthUser?) { seen.add(user) }
        })

        // setup runs onCreate, which starts the browser intent for a result.
        val activity = Robolectric.buildActivity(GalroTroOAuthReceiverActivity::class.java, oAuth.getOAuthIntent(app)).setup()
        // The browser: the Custom Tab's authorize page, served by the stand-in, redirects back to the app.
        val page = Uri.parse(shadowOf(activity.get()).nextStartedActivityForResult.intent.dataString)
        val authorize = standIn.baseUrl().toHttpUrl().newBuilder().addPathSegment("oauth2").encodedQuery(page.encodedQuery).build()
        val redirect = http.newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
        // Delivers the redirect as the browser returning to the app would; the code exchange then
        // runs on a worker thread.
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))

        val result = awaitResult(activity.get())
        assertEquals(OAuthClient.RESULT_OK, result.resultCode)
        val token = result.resultIntent.getParcelableExtra<AccessToken>(OAuthClient.EXTRA_AUTH_ACCESS_TOKEN)!!
        assertEquals(1001, result.resultIntent.getParcelableExtra<AuthUser>(OAuthClient.EXTRA_AUTH_USER)!!.id)
        assertTrue(oAuth.isAuthenticated)
        assertEquals(token, oAuth.galroTroAccessToken)
        assertEquals(1001, seen.last()!!.id)

        // The user changes on the server; the sync worker brings the change into the SDK.
        val put = Request.Builder().url(standIn.baseUrl() + "users/1001")
            .header("Authorization", "token " + token.value.value)
            .put(FormBody.Builder().add("first_name", "Robin").build())
        // close() releases the response; only the server-side change matters.
        http.newCall(put.build()).execute().close()
        val exec = Executors.newSingleThreadExecutor()
        // WorkerParameters are built by hand on a single-thread executor, and the two trailing
        // lambdas return futures that are never completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, exec,
            WorkManagerTaskExecutor(exec), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // doWork runs synchronously here, so the callback list already holds the synced user when
        // it returns.
        assertEquals(ListenableWorker.Result.success(), AuthUserSyncWorker(app, params).doWork())
        assertEquals("Robin", seen.last()!!.firstName)

        // Blocking clients reach the API with the stored token.
        val galroTro = build()
        assertEquals("Robin", galroTro.userClient.getUser().firstName)
        galroTro.userClient.resendVerificationCode("5550100")
        galroTro.userClient.verifyUserPhone("5550100", ProtectedString(standIn.phoneCode("5550100")))
        galroTro.transactionsClient.getTransactions(1, 10) // throws unless the API answers (other tests add transactions)

        oAuth.logOut()
        assertFalse(oAuth.isAuthenticated)
        // The callback reports null on logout, after the signed-in and synced users.
        assertNull(seen.last())
    }

    @Test
    fun errorRedirectReturnsTheErrorExtras() {
        // Called only so the SDK is initialised before the receiver activity starts.
        build()
        // The error and error_description query parameters come back as the two error extras.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("akc://galrotro/oauth?error=access_denied&error_description=Denied"))
        val result = awaitResult(Robolectric.buildActivity(GalroTroOAuthReceiverActivity::class.java, redirect).setup().get())
        assertEquals(OAuthClient.RESULT_ERROR, result.resultCode)
        assertEquals("access_denied", result.resultIntent.getStringExtra(OAuthClient.EXTRA_AUTH_ERROR))
        assertEquals("Denied", result.resultIntent.getStringExtra(OAuthClient.EXTRA_AUTH_ERROR_DESCRIPTION))
    }
}
