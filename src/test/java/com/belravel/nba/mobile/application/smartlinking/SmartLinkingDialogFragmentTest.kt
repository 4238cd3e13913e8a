package com.belravel.nba.mobile.application.smartlinking

import androidx.appcompat.app.AppCompatActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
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
 * J6: the smart-link dialog fetches its link from the link stand-in and opens the screen that the
 * response's X-BelraVel-YCURL header names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmartLinkingDialogFragmentTest {

    private lateinit var standIn: OnboardingStandIn

    @Before
    fun startStandIn() {
        standIn = OnboardingStandIn.create(0)
    }

    @After
    fun stopStandIn() {
        standIn.stop()
    }

    @Test
    fun opensTheScreenItsHeaderNames() {
        YCUrlResolver.init(AppCompatActivity::class.java, AppCompatActivity::class.java)
        val link = standIn.addSmartLink("schedule", "ycurl://web?url=https%3A%2F%2Fexample.com%2Fschedule")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        SmartLinkingDialogFragment.newInstance(link).show(activity.supportFragmentManager, "smart link")
        var started = shadowOf(activity).nextStartedActivity
        val deadline = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            started = shadowOf(activity).nextStartedActivity
        }

        assertNotNull(started)
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertEquals("https://example.com/schedule", started.getStringExtra(WebActivity.EXTRA_URL))
    }
}
