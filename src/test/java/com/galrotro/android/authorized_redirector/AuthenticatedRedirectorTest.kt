package com.galrotro.android.authorized_redirector

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics.Origin
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics.Target
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenControllerImpl
import com.galrotro.android.authorized_redirector.dagger.AuthenticatedRedirectorModule
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory2
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.auth.AccessToken
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn
import stubs.galrotro.SupportEndpoints
import java.util.UUID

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

/** J24: the redirect screen gets a single-use token from the stand-in and opens the URL with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthenticatedRedirectorTest {

    class Host : FragmentActivity(), ComponentProvider<AuthenticatedRedirectorFragment.Injector> {
        lateinit var injector: AuthenticatedRedirectorFragment.Injector
        override fun getComponent() = injector
    }

    private val standIn = GalroTroApiStandIn.create(0)
    private val events = mutableListOf<String>()

    @After
    fun stop() = standIn.stop()

    private fun redirect(token: String): Host {
        val module = AuthenticatedRedirectorModule()
        val controller = AuthSingleUseTokenControllerImpl(module.provideSingleUseTokenApiService(standInSdkApi(standIn, token)))
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.injector = object : AuthenticatedRedirectorFragment.Injector {
            override fun inject(fragment: AuthenticatedRedirectorFragment) {
                fragment.rx2SchedulerFactory = SingleSchedulerRxSchedulerFactory2(Schedulers.trampoline())
                fragment.singleUseTokenController = module.provideAuthSingleUseTokenController(controller)
                fragment.analytics = object : AuthenticatedRedirectAnalytics {
                    override fun onAuthenticatedRedirectSubmit(origin: Origin, target: Target) { events.add("submit") }
                    override fun onAuthenticatedRedirectSuccess(origin: Origin, target: Target) { events.add("success") }
                    override fun onAuthenticatedRedirectError(origin: Origin, target: Target) { events.add("error") }
                }
            }
        }
        val config = AuthenticatedRedirectorFragment.Config(
            Origin.ACCOUNT_SETTINGS, Target.AccountManager, Uri.parse("https://example.com/account?lang=en"), useCustomTab = false
        )
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AuthenticatedRedirectorFragment.newInstance(config)).commitNow()
        return host
    }

    @Test
    fun redirectOpensTheUrlWithTheStandInsSingleUseToken() {
        val opened = shadowOf(redirect(standInToken(standIn))).nextStartedActivity

        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("en", opened.data!!.getQueryParameter("lang"))
        assertTrue(SupportEndpoints.issued(opened.data!!.getQueryParameter("jwt")!!))
        assertEquals(listOf("submit", "success"), events)
    }

    @Test
    fun signedOutRedirectShowsRetryAndOpensNothing() {
        val host = redirect("not-a-token")

        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.retry_button).visibility)
        assertEquals(listOf("submit", "error"), events)
    }
}
