/*
 * Supplies MyTicketsFeatureDelegate by calling the module's provide method on every get(), with no
 * caching in this factory. The static provideMyTicketsFeatureDelegate makes the actual call and,
 * through checkNotNullFromProvides, throws if the module returns null instead of passing the null
 * on.
 */
package com.galrotro.android.dayofevent.mytickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory implements Factory<MyTicketsFeatureDelegate> {
  private final MyTicketsFeatureDelegateModule module;

  public MyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory(
      MyTicketsFeatureDelegateModule module) {
    this.module = module;
  }

  @Override
  public MyTicketsFeatureDelegate get() {
    return provideMyTicketsFeatureDelegate(module);
  }

  public static MyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory create(
      MyTicketsFeatureDelegateModule module) {
    return new MyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory(module);
  }

  public static MyTicketsFeatureDelegate provideMyTicketsFeatureDelegate(
      MyTicketsFeatureDelegateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsFeatureDelegate());
  }
}
