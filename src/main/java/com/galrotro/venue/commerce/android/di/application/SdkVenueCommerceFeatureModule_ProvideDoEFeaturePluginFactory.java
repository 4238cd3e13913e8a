/*
 * Supplies a DoEFeaturePlugin from the singleton SdkVenueCommerceFeatureModule.INSTANCE. The
 * factory keeps no state, so create() always returns one shared instance, while get() calls the
 * module each time and rejects a null result.
 */
package com.galrotro.venue.commerce.android.di.application;

import com.galrotro.android.dayofevent.plugin.DoEFeaturePlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkVenueCommerceFeatureModule_ProvideDoEFeaturePluginFactory implements Factory<DoEFeaturePlugin> {
  @Override
  public DoEFeaturePlugin get() {
    return provideDoEFeaturePlugin();
  }

  public static SdkVenueCommerceFeatureModule_ProvideDoEFeaturePluginFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DoEFeaturePlugin provideDoEFeaturePlugin() {
    return Preconditions.checkNotNullFromProvides(SdkVenueCommerceFeatureModule.INSTANCE.provideDoEFeaturePlugin());
  }

  /**
   * The holder class delays building the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final SdkVenueCommerceFeatureModule_ProvideDoEFeaturePluginFactory INSTANCE = new SdkVenueCommerceFeatureModule_ProvideDoEFeaturePluginFactory();
  }
}
