/*
 * Turns the Dagger multibound set of DoEFeaturePlugin into a set of their navigation delegates,
 * where null delegates are dropped and duplicates collapse.
 */
package com.galrotro.android.dayofevent.plugin

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import dagger.Module
import dagger.Provides

@Module
object DoEFeaturePluginModule {
    @Provides
    fun provideNavigationDelegates(plugins: Set<@JvmSuppressWildcards DoEFeaturePlugin>): Set<@JvmSuppressWildcards DayOfEventNavigator.NavigationDelegate> {
        return plugins.mapNotNull { it.navigationDelegate }.toSet()
    }
}
