/*
 * A new OnboardingStandIn server per test holds one smart link. The home activity is opened with
 * that link as a VIEW intent. The test then polls for the activity started from the link's
 * response and checks its class and URL extra.
 */
package com.belravel.nba.mobile.application.smartlinking

import android.content.Intent
import android.net.Uri
import com.belravel.nba.mobile.application.NBAMobileApplication
import com.belravel.nba.mobile.home.NBAHomeActivity
import com.belravel.nba.mobile.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.belravel.OnboardingStandIn

/**
 * The smart-link dialog fetches its link from the link stand-in and opens the screen that the
 * response's X-BelraVel-YCURL header names; the link opens in the app as a deep link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NBAMobileApplication::class)
class SmartLinkingDialogFragmentTest {

    private lateinit var standIn: OnboardingStandIn

    @Before
    fun startStandIn() {
        // Stopped after each test, so links don't carry over.
        standIn = OnboardingStandIn.create(0)
    }

    @After
    fun stopStandIn() {
        standIn.stop()
    }

    @Test
    fun opensTheScreenItsHeaderNames() {
        // The target's URL is percent-encoded, and the web screen is expected to receive it
        // decoded.
        val link = standIn.addSmartLink("schedule", "ycurl://web?url=https%3A%2F%2Fexample.com%2Fschedule")
        // opened in the app as a deep link
        val activity = Robolectric.buildActivity(NBAHomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        var started = shadowOf(activity).nextStartedActivity
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, sleeping so the fetch on another thread can post back to the main
        // looper.
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            started = shadowOf(activity).nextStartedActivity
        }

        // Null here means nothing started before the deadline.
        assertNotNull(started)
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertEquals("https://example.com/schedule", started.getStringExtra(WebActivity.EXTRA_URL))
    }
}
