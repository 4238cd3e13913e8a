/*
 * Opens the help center for a given calling origin and Configuration.
 */
package com.galrotro.android.support.platform

interface HelpCenterNavigator {
    enum class ShowHelpCenterUiOrigin {
        EVENT_TICKETS
    }

    fun showHelpCenter(uiOrigin: ShowHelpCenterUiOrigin, configuration: Configuration)
}
