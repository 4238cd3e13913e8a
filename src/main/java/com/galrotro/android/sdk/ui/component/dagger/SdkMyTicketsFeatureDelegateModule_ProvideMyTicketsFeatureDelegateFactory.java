/*
 * Supplies a MyTicketsFeatureDelegate by calling SdkMyTicketsFeatureDelegateModule's provider
 * method, holding that module as its only input and rejecting a null result.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory implements Factory<MyTicketsFeatureDelegate> {
  /**
   * Set once in the constructor; create(module) is only a static way to reach that constructor.
   */
  private final SdkMyTicketsFeatureDelegateModule module;

  public SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory(
      SdkMyTicketsFeatureDelegateModule module) {
    this.module = module;
  }

  @Override
  public MyTicketsFeatureDelegate get() {
    return provideMyTicketsFeatureDelegate(module);
  }

  public static SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory create(
      SdkMyTicketsFeatureDelegateModule module) {
    return new SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory(module);
  }

  public static MyTicketsFeatureDelegate provideMyTicketsFeatureDelegate(
      SdkMyTicketsFeatureDelegateModule instance) {
    // Each call invokes the module anew; a null return throws NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsFeatureDelegate());
  }
}
