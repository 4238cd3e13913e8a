/*
 * Walks the two onboarding pages served by OnboardingStandIn through ModernOnboardingActivity,
 * checking each page's title and button text, the progress bar on the last page, and that a
 * recreate keeps the page. A fresh server is created before each test and stopped after it.
 * ModernOnboardingManager is initialized against the server's base URL before the activity is
 * built. Calling init again after the walk shows that the viewed config version is remembered.
 */
package com.belravel.nba.mobile.onboarding.modern

import android.view.View
import android.widget.TextView
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager
import org.akc.akcmtb.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.belravel.OnboardingStandIn

/**
 * The onboarding pages loaded from the config stand-in are walked to the end; the next start
 * finds nothing to show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModernOnboardingTest {

    private lateinit var standIn: OnboardingStandIn

    @Before
    fun startStandIn() {
        // Port 0 lets the system pick a free port; baseUrl reports the one chosen.
        standIn = OnboardingStandIn.create(0)
    }

    @After
    fun stopStandIn() {
        standIn.stop()
    }

    /**
     * Looks inside whichever fragment is in the onboarding container now, so after a page change
     * it finds the new page's view. Throws if there is no fragment or no such view.
     */
    private fun pageView(activity: ModernOnboardingActivity, id: Int): View =
        activity.supportFragmentManager.findFragmentById(R.id.onboarding_container)!!.requireView().findViewById(id)!!

    private fun visibleText(activity: ModernOnboardingActivity, id: Int): String =
        (pageView(activity, id) as TextView).text.toString()

    @Test
    fun walksTwoPagesToTheEndAndTheNextStartGoesHome() {
        val app = RuntimeEnvironment.getApplication()
        ModernOnboardingManager.init(app, standIn.baseUrl())
        assertTrue(ModernOnboardingManager.getInstance().hasOnBoardingPagesToShow())

        val screen = Robolectric.buildActivity(ModernOnboardingActivity::class.java).setup()
        var activity = screen.get()
        // Page content is posted to the main looper, so it is drained before each check.
        ShadowLooper.idleMainLooper()
        assertEquals("Welcome", visibleText(activity, R.id.title))
        assertEquals("Next", visibleText(activity, R.id.button_one))

        pageView(activity, R.id.button_one).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("You're all set", visibleText(activity, R.id.title))
        // 100 on the second of two pages: the last page counts as complete.
        assertEquals(100, activity.findViewById<android.widget.ProgressBar>(R.id.onboarding_progress_bar)!!.progress)
        // a rotation keeps the page (this one gives no button orientation)
        activity = screen.recreate().get()
        ShadowLooper.idleMainLooper()
        assertEquals("You're all set", visibleText(activity, R.id.title))

        pageView(activity, R.id.button_one).performClick()
        ShadowLooper.idleMainLooper()
        // The last page's button finishes the activity instead of showing another page.
        assertTrue(activity.isFinishing)

        // The next start loads the config again and finds its version already viewed.
        ModernOnboardingManager.init(app, standIn.baseUrl())
        assertFalse(ModernOnboardingManager.getInstance().hasOnBoardingPagesToShow())
    }
}
