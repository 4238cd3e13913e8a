@file:JvmName("CoreActivityUtils")

package com.galrotro.android.ui.utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.ui.R
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.android.utilities.chrome.ChromeUtils

/**
 * Attempts to find the root of the provided activity, in case we can't get access to any views within a fragment
 */
fun Activity.getRootView(): View? =
    findViewById<View>(android.R.id.content) ?: this.window?.decorView?.rootView

/**
 * This first checks if the activity is a [SnackBarViewParentOverride] **and** that its
 * snackBarViewParent isn't null. Otherwise use the root view, and if that's missing,
 * the window's decorView.
 */
fun Activity.getSnackBarViewParent(): View = (this as? SnackBarViewParentOverride)
    ?.snackBarViewParent
    ?: getRootView()
    ?: this.window.decorView

/**
 * Starts an intent for the given deep link
 * If there's no handler for the deep link, then shows an error Snackbar
 */
fun FragmentActivity?.launchDeepLinkIntent(uriString: String?) {
    // A null link is ignored silently, with no snackbar.
    if (uriString == null) {
        return
    }

    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        // A null receiver makes this a no-op, and the snackbar below then gets a null parent.
        this?.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val snackBarParent = this?.getSnackBarViewParent()
        // The snackbar duration is 4000 milliseconds.
        ViewUtils.makeErrorSnackbar(snackBarParent, e.localizedMessage, 4000)
            .show()
    }
}

/**
 * Launches a URL, or if that fails, calls the error callback
 */
inline fun Activity.launchLink(
    url: String,
    crossinline showError: (errorStr: Int) -> Unit,
) {
    // The error callback receives a string resource id, not text, leaving the caller to resolve
    // and display it.
    ChromeUtils.launchCustomTabsIntent(
        context = this,
        uri = Uri.parse(url),
        customTabsSession = null,
        onError = { showError(R.string.sg_error_no_browser) },
    )
}
