package com.belravel.nba.mobile.onboarding.modern.listener

/**
 * Implemented by the onboarding host: an onboarding page reports its button taps, skip taps and the
 * actions it runs when shown.
 */
interface OnboardingPageInteractionListener {

    /**
     * type and actions may be null, so hosts must handle both missing.
     */
    fun onButtonClick(type: String?, actions: MutableList<HashMap<String, String>>?)

    fun onSkipClick(type: String?)

    fun onLaunchActions(type: String?, actions: MutableList<HashMap<String, String>>?)
}
