package com.belravel.nba.mobile.onboarding;

/**
 * Implemented by screens that host a feature's fragment inside a flow of pages: the fragment asks
 * its host to go on or go back.
 */
public interface EmbeddableFragmentListener {

    /**
     * Called by the embedded fragment when its step is done.
     */
    void embeddedSendToNextPage();

    void embeddedReturnToPreviousPage();
}
