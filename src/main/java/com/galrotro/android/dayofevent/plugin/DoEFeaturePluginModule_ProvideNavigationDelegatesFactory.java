/*
 * Factory that supplies the set of DayOfEventNavigator navigation delegates. get pulls the current
 * plugin set from the provider and hands it to the static provideNavigationDelegates. That method
 * asks DoEFeaturePluginModule.INSTANCE to derive the delegates from the plugins and checks that
 * the result is not null before returning it.
 */
package com.galrotro.android.dayofevent.plugin;

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DoEFeaturePluginModule_ProvideNavigationDelegatesFactory implements Factory<Set<DayOfEventNavigator.NavigationDelegate>> {
  private final Provider<Set<DoEFeaturePlugin>> pluginsProvider;

  public DoEFeaturePluginModule_ProvideNavigationDelegatesFactory(
      Provider<Set<DoEFeaturePlugin>> pluginsProvider) {
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public Set<DayOfEventNavigator.NavigationDelegate> get() {
    // The provider is queried on each get, so no plugin set is kept here.
    return provideNavigationDelegates(pluginsProvider.get());
  }

  public static DoEFeaturePluginModule_ProvideNavigationDelegatesFactory create(
      Provider<Set<DoEFeaturePlugin>> pluginsProvider) {
    return new DoEFeaturePluginModule_ProvideNavigationDelegatesFactory(pluginsProvider);
  }

  public static Set<DayOfEventNavigator.NavigationDelegate> provideNavigationDelegates(
      Set<DoEFeaturePlugin> plugins) {
    return Preconditions.checkNotNullFromProvides(DoEFeaturePluginModule.INSTANCE.provideNavigationDelegates(plugins));
  }
}
