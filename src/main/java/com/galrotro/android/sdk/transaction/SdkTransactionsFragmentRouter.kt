package com.galrotro.android.sdk.transaction

import android.app.Activity
import com.galrotro.android.dayofevent.history.TransactionsFragmentRouter
import com.galrotro.android.sdk.auth.OAuthClient
import javax.inject.Inject

/**
 * Sends a signed-out user of the transaction history to the SDK's sign-in.
 */
class SdkTransactionsFragmentRouter @Inject constructor(
    private val oAuthClient: OAuthClient
) : TransactionsFragmentRouter {

    /**
     * Every signed-out request from the history screen starts OAuth from the given activity, and
     * nothing else is done here.
     */
    override fun showAuthScreen(activity: Activity) {
        oAuthClient.beginOAuth(activity)
    }
}
