package com.galrotro.android.ui.navigation

/**
 * Opens a link tapped in a view; the host decides how (browser, custom tab, in-app screen).
 */
interface LinkLauncher {
    /**
     * The implementation decides how url is opened. Nothing here checks it.
     */
    fun launchLink(url: String)
}
