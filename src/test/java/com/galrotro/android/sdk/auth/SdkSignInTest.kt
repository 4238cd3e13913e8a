package com.galrotro.android.sdk.auth

import android.net.Uri
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.Headers
import com.galrotro.api.model.response.AuthResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn

/**
 * J9 sign-in against the GalroTro API stand-in: PKCE code exchange, the stored token and user, the
 * auth-status updates, and the access-token interceptor on a signed-in user's calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SdkSignInTest {

    private lateinit var standIn: GalroTroApiStandIn
    private val plain = OkHttpClient.Builder().followRedirects(false).build()

    @Before
    fun startStandIn() {
        standIn = GalroTroApiStandIn.create(0)
    }

    @After
    fun stopStandIn() {
        standIn.stop()
    }

    /** Opens the stand-in's authorize page as the browser would and returns the redirect it sends. */
    private fun authorize(challenge: String): Uri {
        val url = standIn.baseUrl() + "oauth2?client_id=client&redirect_uri=app%3A%2F%2Foauth" +
            "&code_challenge=$challenge&code_challenge_method=${CodeVerifierUtil.getCodeVerifierChallengeMethod()}" +
            "&response_type=code"
        plain.newCall(Request.Builder().url(url).build()).execute().use {
            return Uri.parse(it.header("Location"))
        }
    }

    private fun exchange(code: String, verifier: String): AuthResponse? {
        val form = FormBody.Builder().add("code", code).add("code_verifier", verifier).build()
        val request = Request.Builder()
            .url(standIn.baseUrl() + "oauth/access_token?grant_type=authorization_code")
            .post(form)
            .build()
        plain.newCall(request).execute().use {
            return if (it.isSuccessful) GalroTroGson.standardGson.fromJson(it.body!!.string(), AuthResponse::class.java) else null
        }
    }

    private fun getMe(client: OkHttpClient, builder: Request.Builder = Request.Builder()): Pair<Int, AuthUser?> {
        client.newCall(builder.url(standIn.baseUrl() + "me/extended").build()).execute().use {
            val body = it.body!!.string()
            return it.code to (if (it.isSuccessful) GalroTroGson.standardGson.fromJson(body, AuthUser::class.java) else null)
        }
    }

    @Test
    fun signInStoresTokenAndUserAndSignsLaterCalls() {
        val context = RuntimeEnvironment.getApplication()
        val controller = SdkAuthControllerImpl(SdkAuthCredentialsStoreImpl(context))
        val updates = mutableListOf<AuthUser?>()
        controller.authUserUpdates().subscribe { updates.add(it.orNull()) }
        val client = OkHttpClient.Builder().addInterceptor(AccessTokenInterceptor(controller)).build()

        // Signed out: the interceptor adds nothing and the API refuses the call.
        assertEquals(401, getMe(client).first)

        controller.codeVerifier = CodeVerifierUtil.generateRandomCodeVerifier()
        val redirect = authorize(CodeVerifierUtil.deriveCodeVerifierChallenge(controller.codeVerifier))
        val token = exchange(redirect.getQueryParameter("code")!!, controller.codeVerifier)!!.accessToken!!
        val me = getMe(plain, Request.Builder().header(Headers.AUTHORIZATION, Headers.buildGalroTroAuthorizationTokenHeader(token))).second!!
        controller.setAuthCredentials(token, me)
        controller.codeVerifier = null

        assertTrue(controller.isLoggedIn())
        assertEquals(token, controller.accessToken)
        assertEquals(1001, updates.last()!!.id)

        // The interceptor now puts the stored token on calls that carry none.
        val (status, user) = getMe(client)
        assertEquals(200, status)
        assertEquals("Sam", user!!.firstName)

        // The token and user outlive the controller: a new one reads them from storage.
        val reopened = SdkAuthControllerImpl(SdkAuthCredentialsStoreImpl(context))
        assertTrue(reopened.isLoggedIn())
        assertEquals(me.id, reopened.authUser().blockingGet().orNull()!!.id)

        controller.logOut(true)
        assertFalse(controller.isLoggedIn())
        assertNull(updates.last())
        assertEquals(401, getMe(client).first)
    }

    @Test
    fun codeIsRefusedWithAnotherVerifierAndAfterUse() {
        val verifier = CodeVerifierUtil.generateRandomCodeVerifier()
        val code = authorize(CodeVerifierUtil.deriveCodeVerifierChallenge(verifier)).getQueryParameter("code")!!

        assertNull(exchange(code, CodeVerifierUtil.generateRandomCodeVerifier()))

        val second = authorize(CodeVerifierUtil.deriveCodeVerifierChallenge(verifier)).getQueryParameter("code")!!
        assertTrue(exchange(second, verifier)?.accessToken != null)
        assertNull(exchange(second, verifier))
    }

    @Test
    fun authorizeWithoutChallengeRedirectsWithError() {
        val redirect = authorize("")
        assertEquals("invalid_request", redirect.getQueryParameter("error"))
        assertTrue(redirect.getQueryParameter("error_description")!!.isNotEmpty())
    }
}
