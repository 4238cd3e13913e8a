package com.belravel.nba.mobile.onboarding;

/**
 * Implemented by screens that host an embedded fragment, which asks them to recolour their chrome.
 */
public interface EmbeddedFragmentColorChangeListener {

    /**
     * The host recolours its background and its page indicator.
     */
    void changeColorTo(int backgroundColor, int indicatorColor);
}
