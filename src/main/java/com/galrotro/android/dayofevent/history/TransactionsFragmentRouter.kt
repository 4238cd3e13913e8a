package com.galrotro.android.dayofevent.history

import android.app.Activity

/**
 * Where the transactions screen sends a user who is not signed in.
 */
interface TransactionsFragmentRouter {
    /**
     * Called with the current activity; the screen shown depends on the implementation.
     */
    fun showAuthScreen(activity: Activity)
}
