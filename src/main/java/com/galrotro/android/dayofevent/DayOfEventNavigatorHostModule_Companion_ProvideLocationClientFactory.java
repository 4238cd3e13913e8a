/*
 * Supplies a MapWidgetLocationClient that needs no inputs, so every create call returns one shared
 * factory. Each get still calls the module companion afresh, and a null result is rejected.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory implements Factory<MapWidgetLocationClient> {
  @Override
  public MapWidgetLocationClient get() {
    return provideLocationClient();
  }

  public static DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapWidgetLocationClient provideLocationClient() {
    return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideLocationClient());
  }

  // The JVM initializes this holder lazily, so INSTANCE is built the first time create is called.
  private static final class InstanceHolder {
    private static final DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory INSTANCE = new DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory();
  }
}
