package com.galrotro.android.authorized_redirector

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.payment.signInAtStandIn
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.network.SdkApiImpl
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.auth.AccessToken
import okhttp3.HttpUrl.Companion.toHttpUrl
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

/** Signs the stand-in user in and returns its access token. */
fun standInToken(standIn: GalroTroApiStandIn): String = signInAtStandIn(standIn).value.value

/** The SDK's API client against the stand-in, signing calls with [token]. */
fun standInSdkApi(standIn: GalroTroApiStandIn, token: String) = SdkApiImpl(
    "client", "test", UUID.randomUUID(), standIn.baseUrl().toHttpUrl(), null, null,
    object : AccessTokenProvider { override val accessToken = AccessToken(ProtectedString(token)) },
    Schedulers.trampoline(), AndroidLogger(false), 10
)

/** The SDK built against the shared stand-in with its user signed in, and its screen shown in the app's GalroTroActivity. */
fun signedInGalroTroFragment(): GalroTroFragment {
    // shared() returns one server for the whole run, so its signed-in user and wallet data are the
    // ones other tests also see.
    val standIn = GalroTroApiStandIn.shared()
    // The sign-in below fetches the auth controller from SdkComponentManager's component, so the
    // SDK is built first.
    GalroTroBuilder(RuntimeEnvironment.getApplication()).setClientId("akc-android").setInstanceName("akc")
        .setRedirectUri(Uri.parse("akc://galrotro/oauth")).setBaseUrl(standIn.baseUrl().toHttpUrl()).build()
    signInAtStandIn(standIn, SdkComponentManager.sdkComponent.sdkAuthController() as SdkAuthControllerImpl)
    // Built after sign-in, so the activity's fragment starts already authenticated.
    val activity = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    // single() throws if the activity hosts no GalroTroFragment or more than one.
    return activity.supportFragmentManager.fragments.filterIsInstance<GalroTroFragment>().single()
}

/** Runs the main looper until [done] (API calls answer on worker threads). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // The condition is checked before each pump, so nothing is pumped when it already holds. After
    // 10 s the loop returns silently, and the caller's asserts report the failure.
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** An authenticated link in the wallet gets a single-use token from the stand-in and opens the URL with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthenticatedRedirectorTest {

    @Test
    fun redirectOpensTheUrlWithTheStandInsSingleUseToken() {
        val wallet = signedInGalroTroFragment()
        wallet.navigator.loadAuthenticatedUri(Uri.parse("https://example.com/account?lang=en"), "account")

        var opened: Intent? = null
        // nextStartedActivity consumes the recorded start, so the intent is kept in opened instead
        // of being read again.
        idleUntil { opened = shadowOf(wallet.requireActivity()).nextStartedActivity; opened != null }

        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The link's own lang parameter must survive the token being added.
        assertEquals("en", opened!!.data!!.getQueryParameter("lang"))
        // The token must be one that SupportEndpoints reports as issued.
        assertTrue(SupportEndpoints.issued(opened!!.data!!.getQueryParameter("jwt")!!))
    }
}
