/*
 * Runnable for the onboarding push prompt. It marks the prompt answered and starts push
 * registration, passing itself so the listener can reach the activity, pending permissions,
 * request code and type.
 */
package com.belravel.nba.mobile.onboarding.modern

import com.belravel.nba.mobile.c2dm.BetterC2DMManager

/**
 * The push popup's "Enable": registers for push; the listener then saves the tag settings and goes
 * on with the page's permissions or the next page.
 */
class EnablePushAction(
    val activity: ModernOnboardingActivity,
    val permissionStringList: ArrayList<String>,
    val requestCode: Int,
    val type: String?
) : Runnable {
    override fun run() {
        BetterC2DMManager.HAS_ACKED = true
        BetterC2DMManager.register(activity, EnablePushRegistrationListener(this))
    }
}
