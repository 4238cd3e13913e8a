package com.belravel.nba.mobile.home.recycler

import android.app.Activity

/**
 * What the host screen lends the cards: itself, and query parameters that web cards add to their
 * URLs.
 */
interface MiscDataProvider {
    /**
     * May be null. Cards that need an activity, such as popups and photo picking, then do without
     * it.
     */
    val activityRef: Activity?
    val injectedParameters: Map<String, String>?
}
