package com.galrotro.android.authorized_redirector

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.network.SdkApiImpl
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn
import stubs.galrotro.SupportEndpoints

/** Signs the stand-in user in (PKCE, plain method) and returns its access token. */
fun standInToken(standIn: GalroTroApiStandIn): String {
    val http = OkHttpClient.Builder().followRedirects(false).build()
    val authorize = standIn.baseUrl() + "oauth2?client_id=c&redirect_uri=app%3A%2F%2Fo&code_challenge=v&code_challenge_method=plain&response_type=code"
    val location = http.newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
    val form = FormBody.Builder().add("code", Uri.parse(location).getQueryParameter("code")!!).add("code_verifier", "v").build()
    return http.newCall(Request.Builder().url(standIn.baseUrl() + "oauth/access_token").post(form).build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }
}

/** The SDK's API client against the stand-in, signing calls with [token]. */
fun standInSdkApi(standIn: GalroTroApiStandIn, token: String) = SdkApiImpl(
    "client", "test", UUID.randomUUID(), standIn.baseUrl().toHttpUrl(), null, null,
    object : AccessTokenProvider { override val accessToken = AccessToken(ProtectedString(token)) },
    Schedulers.trampoline(), AndroidLogger(false), 10
)

/** The SDK built against the shared stand-in with its user signed in, and its screen shown in the app's GalroTroActivity. */
fun signedInGalroTroFragment(): GalroTroFragment {
    val standIn = GalroTroApiStandIn.shared()
    GalroTroBuilder(RuntimeEnvironment.getApplication()).setClientId("akc-android").setInstanceName("akc")
        .setRedirectUri(Uri.parse("akc://galrotro/oauth")).setBaseUrl(standIn.baseUrl().toHttpUrl()).build()
    SdkComponentManager.sdkComponent.authController().setAuthCredentials(AccessToken(ProtectedString(standInToken(standIn))), AuthUser(id = 1001))
    val activity = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity.supportFragmentManager.fragments.filterIsInstance<GalroTroFragment>().single()
}

/** Runs the main looper until [done] (API calls answer on worker threads). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** J24: an authenticated link in the wallet gets a single-use token from the stand-in and opens the URL with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthenticatedRedirectorTest {

    @Test
    fun redirectOpensTheUrlWithTheStandInsSingleUseToken() {
        val wallet = signedInGalroTroFragment()
        wallet.navigator.loadAuthenticatedUri(Uri.parse("https://example.com/account?lang=en"), "account")

        var opened: Intent? = null
        idleUntil { opened = shadowOf(wallet.requireActivity()).nextStartedActivity; opened != null }

        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("en", opened!!.data!!.getQueryParameter("lang"))
        assertTrue(SupportEndpoints.issued(opened!!.data!!.getQueryParameter("jwt")!!))
    }
}
