package com.belravel.nba.mobile.onboarding

import android.content.Context
import android.content.Intent
import com.belravel.common.android.activity.YinzActivity

/**
 * The legacy onboarding screen, the default of apps that do not name their own.
 */
class OnboardingActivity : YinzActivity() {
    companion object {
        /**
         * Lets Java call OnboardingActivity.createIntent without going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }
}
