/*
 * Lets Dagger obtain a CustomTabsController built by the companion object of
 * DayOfEventNavigatorHostModule from a Context.
 */
package com.galrotro.android.dayofevent;

import android.content.Context;

import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory implements Factory<CustomTabsController> {
  private final Provider<Context> contextProvider;

  public DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomTabsController get() {
    // Takes a Context from the provider on each call, so which Context backs the controller
    // depends on that binding.
    return provideChromeCustomTabController(contextProvider.get());
  }

  public static DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory create(
      Provider<Context> contextProvider) {
    // No instance is shared between create calls.
    return new DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory(contextProvider);
  }

  public static CustomTabsController provideChromeCustomTabController(Context context) {
    // The companion's result is checked for null, which throws rather than injecting a missing
    // controller.
    return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideChromeCustomTabController(context));
  }
}
