/*
 * Checks, under Robolectric, that the application the manifest names has finished its start before
 * the test body runs. The test asserts the application's type, the GalroTro SDK's initialization
 * and the crash reporter. It then sets up the home activity, which must start onboarding. The
 * companion's class hooks start the servers and set their base-URL properties before Robolectric
 * creates the application, and they stop the servers and clear the properties after the class.
 */
package com.belravel.nba.mobile.application

import com.belravel.galrotro.GalroTroIntegration
import com.belravel.nba.mobile.home.NBAHomeActivity
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity
import com.galrotro.android.contract.CrashReporter
import com.belravel.start.startContentAndApiStandIns
import com.belravel.start.stopContentAndApiStandIns
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.belravel.BelravelContentStandIn
import stubs.belravel.OnboardingStandIn

/**
 * The manifest's AKCApplication starts the app (config, the SDK against the GalroTro API
 * stand-in, the crash reporter hooks, the onboarding config from the content stand-in); the
 * launcher then opens onboarding while the config has pages to show.
 */
@RunWith(RobolectricTestRunner::class)
class AKCApplicationStartTest {

    companion object {
        private lateinit var content: BelravelContentStandIn

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            content = startContentAndApiStandIns()
            // Gives the content server an onboarding config with pages, which is what makes the
            // home start onboarding in the test below.
            content.onboardingConfig = OnboardingStandIn.ONBOARDING_CONFIG
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() = stopContentAndApiStandIns(content)
    }

    @Test
    fun startBuildsTheSdkAndOpensOnboardingWhileItHasPages() {
        assertTrue(RuntimeEnvironment.getApplication() is AKCApplication)
        assertTrue(GalroTroIntegration.isInitialized())
        CrashReporter.crashReporter.log("started") // throws when the start left it unset

        val home = Robolectric.buildActivity(NBAHomeActivity::class.java).setup().get()
        // The home's next started intent must name the onboarding activity; if nothing was
        // started, reading its component throws and fails the test.
        assertEquals(ModernOnboardingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
