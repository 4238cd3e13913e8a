/*
 * Implements the content click handler's Navigator by handing each request to an injected helper:
 * custom-tab opens go to the custom tabs controller, and authenticated URLs go to the
 * authenticated redirector.
 */
package com.galrotro.android.dayofevent.generic.content.navigation

import android.app.Activity
import android.net.Uri
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.utilities.chrome.CustomTabsController

public class ClickHandlerNavigatorImpl(
    private val customTabsController: CustomTabsController,
    private val authenticatedRedirector: AuthenticatedRedirector,
) : GenericContentClickHandler.Navigator {

    override fun navigateToChromeCustomTab(activity: Activity, uri: Uri, onError: () -> Unit) {
        // The caller's onError goes through unchanged, so the controller decides when to invoke
        // it.
        customTabsController.safeOpen(activity, uri, onError)
    }

    override fun navigateToAuthenticatedUrl(uri: Uri, apiNamedTarget: String?) {
        // orEmpty turns a null target into an empty string because the redirector takes a non-null
        // String.
        authenticatedRedirector.loadAuthenticatedUri(uri, apiNamedTarget.orEmpty())
    }
}
