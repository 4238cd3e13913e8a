/*
 * Both base URL properties are set once for the class, before Robolectric builds the manifest's
 * application for the test, so its start reaches the content server and the GalroTro API server.
 * The test then checks what that start left behind and launches the home activity, which must
 * start onboarding first.
 */
package com.belravel.nba.mobile.application

import com.belravel.galrotro.GalroTroIntegration
import com.belravel.nba.mobile.home.NBAHomeActivity
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity
import com.belravel.nba.mobile.util.config.Config
import com.galrotro.android.contract.CrashReporter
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
import stubs.galrotro.GalroTroApiStandIn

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
            content = BelravelContentStandIn.start(0)
            // The onboarding config has to be on the content server before the application starts
            // and reads it.
            content.onboardingConfig = OnboardingStandIn.ONBOARDING_CONFIG
            System.setProperty(Config.BASE_URL_PROPERTY, content.baseUrl())
            System.setProperty(GalroTroIntegration.BASE_URL_PROPERTY, GalroTroApiStandIn.shared().baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() {
            // The properties are process-wide, so they are cleared for later test classes.
            content.stop()
            System.clearProperty(Config.BASE_URL_PROPERTY)
            System.clearProperty(GalroTroIntegration.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun startBuildsTheSdkAndOpensOnboardingWhileItHasPages() {
        // Robolectric used the manifest's application class, because this class names none in its
        // config.
        assertTrue(RuntimeEnvironment.getApplication() is AKCApplication)
        assertTrue(GalroTroIntegration.isInitialized())
        CrashReporter.crashReporter.log("started") // throws when the start left it unset

        val home = Robolectric.buildActivity(NBAHomeActivity::class.java).setup().get()
        // nextStartedActivity is the first activity home started, and !! fails when it started
        // none.
        assertEquals(ModernOnboardingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
