package com.galrotro.android.dayofevent.plugin

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator

/**
 * Implement this and bind it into the Dagger graph (see `DoEFeaturePluginModule.provideNavigationDelegates()`)
 * to customize some features.
 */
interface DoEFeaturePlugin {
    /**
     * Null means this plugin contributes no navigation delegate; the module drops it.
     */
    val navigationDelegate: DayOfEventNavigator.NavigationDelegate?
}
