/*
 * Each test registers a fresh user through BelravelAccountManager, then drives a screen while
 * idling the main looper until asynchronous results arrive. signInWithGalroTro carries the SDK's
 * OAuth round trip by hand, from the button click to the result handed back to the screen.
 * Assertions cover both what the screen shows and which links the account server has recorded.
 */
package com.belravel.nba.mobile.accounts

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belravel.common.android.bus.events.YCLoginCompleteEvent
import com.belravel.common.android.util.RxBus
import com.belravel.galrotro.GalroTroIntegration
import com.belravel.nba.mobile.accounts.api.AccountRequestType
import com.belravel.nba.mobile.accounts.api.AuthenticationType
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse
import com.belravel.nba.mobile.accounts.data.AccountCredentials
import com.belravel.nba.mobile.accounts.data.SSOConfigData
import com.belravel.nba.mobile.util.config.Config
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.oauth.GalroTroSignInButton
import com.facebook.FacebookSdk
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.akc.akcmtb.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowDialog
import stubs.belravel.AccountStandIn
import stubs.galrotro.GalroTroApiStandIn

/**
 * The sign-in landing and account linking for a signed-in Belravel user, against the account
 * stand-in and the GalroTro API stand-in (the test plays the browser of the SDK's sign-in).
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = android.app.Application::class)
class SignInAndLinkingTest {

    /**
     * A getter, so each use reads the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val galroTro = GalroTroApiStandIn.shared()
    /**
     * Redirects are not followed, so the authorize response's Location header can be read and
     * handed to the receiver activity.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    private lateinit var accounts: AccountStandIn

    @Before
    fun startStandIns() {
        accounts = AccountStandIn.create(0)
        // Both base URL properties are set before loadContextConfig and init run.
        System.setProperty(Config.BASE_URL_PROPERTY, accounts.baseUrl())
        Config.loadContextConfig(app)
        System.setProperty(GalroTroIntegration.BASE_URL_PROPERTY, galroTro.baseUrl())
        GalroTroIntegration.init(app, "akc-android", "akc", "akc", null)
        // Logging out means no test starts with an SDK sign-in left over from an earlier one.
        GalroTroIntegration.getInstanceOAuthClient().logOut()
        // the app initialises Facebook outside unit tests only (unitTestGatedInit)
        FacebookSdk.setApplicationId("akc")
        FacebookSdk.sdkInitialize(app)
    }

    @After
    fun stopStandIns() {
        accounts.stop()
        System.clearProperty(GalroTroIntegration.BASE_URL_PROPERTY)
        System.clearProperty(Config.BASE_URL_PROPERTY)
    }

    private fun idleUntil(done: () -> Boolean) {
        // After 10 s the loop stops and the final assert fails, so the test does not hang.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives background threads time to post their results before the next idle
            // pass.
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun signInToBelravel(email: String) {
        // failure stays null on success; a registration error makes the final assert show the
        // SSOErrorResponse.
        var failure: SSOErrorResponse? = null
        var done = false
        BelravelAccountManager.registerUser(object : BelravelAccountManager.AccountRequestListener {
            override fun onSuccess(requestType: AccountRequestType, result: Any?) { done = true }
            override fun onFailure(requestType: AccountRequestType, errorCode: Int, failureResponse: SSOErrorResponse) {
                failure = failureResponse
                done = true
            }
        }, email, "secret")
        idleUntil { done }
        assertEquals(null, failure)
    }

    /** Taps the screen's GalroTro button, plays the browser against the stand-in and hands the result back. */
    private fun signInWithGalroTro(screen: Activity) {
        // The click makes the screen start the SDK's sign-in for a result, and the shadow gives
        // back that intent.
        screen.findViewById<GalroTroSignInButton>(R.id.galrotro_login_button).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val receiver = Robolectric.buildActivity(GalroTroOAuthReceiverActivity::class.java, request).setup()
        val page = Uri.parse(shadowOf(receiver.get()).nextStartedActivityForResult.intent.dataString)
        // The same query goes to the oauth2 path of the GalroTro API server, as a browser would
        // send it.
        val authorize = galroTro.baseUrl().toHttpUrl().newBuilder().addPathSegment("oauth2").encodedQuery(page.encodedQuery).build()
        // The answer is a redirect whose Location is the callback; !! fails the test when there is
        // none.
        val redirect = http.newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
        // The callback arrives as a new VIEW intent, and the receiver is expected to finish after
        // handling it.
        receiver.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        idleUntil { receiver.get().isFinishing }
        val result = shadowOf(receiver.get())
        // The receiver's result code and data go back to the screen as if its request had
        // returned.
        shadowOf(screen).receiveResult(request, result.resultCode, result.resultIntent)
    }

    @Test
    fun landingSignsInWithGalroTroLinksTheAccountAndEntersTheFeature() {
        signInToBelravel("landing@example.com")
        var entered = false
        // YCLoginCompleteEvent on the RxBus is the signal that the feature was entered.
        RxBus.getInstance().register(YCLoginCompleteEvent::class.java) { entered = true }

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = BelravelAccountManager.initLandingPage(home, SSOConfigData.SSOFeatureType.TOP_CATEGORY, null, true, false)
        // initLandingPage both returns the intent and starts it from home, and the component check
        // ties the two together.
        assertEquals(intent.component, shadowOf(home).nextStartedActivity.component)
        val landing = Robolectric.buildActivity(SSOLandingActivity::class.java, intent).setup().get()
        assertEquals("Your tickets, one tap away", landing.findViewById<TextView>(R.id.page_title).text.toString())
        assertEquals(View.VISIBLE, landing.findViewById<View>(R.id.button_frame).visibility)
        // a button with no buttonType shows its label
        assertEquals("Learn more", landing.findViewById<TextView>(R.id.button_text).text.toString())

        signInWithGalroTro(landing)
        // The landing finishing is the cue that the flow is over; only after that are the event
        // and the link checked.
        idleUntil { landing.isFinishing }
        assertTrue(entered)
        assertTrue(BelravelAccountManager.isAccountLinked(AuthenticationType.GALROTRO))
        // The server's record is checked as well, so a link kept only in the app would fail.
        assertEquals(setOf("GALROTRO"), accounts.linkedAccounts("landing@example.com"))
    }

    @Test
    fun aLinkAnswersWhenTheAccountHasAServiceTheAppDoesNotKnow() {
        signInToBelravel("newer@example.com")
        // another app linked a service this one does not know
        http.newCall(Request.Builder().url(accounts.baseUrl() + "account/link")
            .header("X-BelraVel-Ticket", BelravelAccountManager.getCachedAccessTicket())
            .post("""{"type": "NEWSERVICE", "accountId": "n-1"}""".toRequestBody()).build()).execute().close()
        // Linking must still succeed when the account's links include a type that has no
        // AuthenticationType in the app.
        var linked = false
        BelravelAccountManager.linkAccount(object : BelravelAccountManager.AccountRequestListener {
            override fun onSuccess(requestType: AccountRequestType, result: Any?) { linked = true }
            // A failure leaves linked false, so the wait below times out and fails.
            override fun onFailure(requestType: AccountRequestType, errorCode: Int, failureResponse: SSOErrorResponse) {}
        }, AccountCredentials(AuthenticationType.FACEBOOK, "fb-1"))
        idleUntil { linked }
        assertTrue(BelravelAccountManager.isAccountLinked(AuthenticationType.FACEBOOK))
    }

    @Test
    fun linkAccountsLinksGalroTroAndUnlinksAfterTheConfirmPopup() {
        signInToBelravel("linking@example.com")
        // The screen gets the config the server serves, so it lists the entries the server
        // defines.
        val config = http.newCall(Request.Builder().url(accounts.baseUrl() + "account/sso/config").build()).execute()
            .use { Gson().fromJson(it.body!!.string(), SSOConfigData::class.java) }
        val screen = Robolectric.buildActivity(LinkAccountActivity::class.java,
            Intent(app, LinkAccountActivity::class.java).putExtra(LinkAccountActivity.EXTRA_ACCOUNTS_CONFIG, config)).setup().get()
        val frame = screen.findViewById<android.view.ViewGroup>(R.id.accounts_frame)
        assertEquals(2, frame.childCount)
        val galroTroEntry = frame.getChildAt(0)
        val linkedIcon = galroTroEntry.findViewById<View>(R.id.linked_icon)
        // The icon starts hidden because the account has no links yet.
        assertEquals(View.GONE, linkedIcon.visibility)

        signInWithGalroTro(screen)
        idleUntil { linkedIcon.visibility == View.VISIBLE }
        assertEquals(setOf("GALROTRO"), accounts.linkedAccounts("linking@example.com"))

        // On a linked entry, this button asks for confirmation before unlinking.
        galroTroEntry.findViewById<View>(R.id.trans_button).performClick()
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The server must drop the link first, and only then must the icon hide.
        idleUntil { accounts.linkedAccounts("linking@example.com").isEmpty() }
        idleUntil { linkedIcon.visibility == View.GONE }
    }
}
