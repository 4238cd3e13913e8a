/*
 * Supplies the SupportSelectContactMethodAnalytics binding from SdkDummyAnalyticsModule, which
 * needs no other dependencies. create builds the factory around a module instance, and get
 * delegates to the static method so both paths share its null check.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory implements Factory<SupportSelectContactMethodAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public SupportSelectContactMethodAnalytics get() {
    // Calls the module on each request; whether the same object comes back each time is decided by
    // the module, not by this factory.
    return provideContactSupportAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory(module);
  }

  public static SupportSelectContactMethodAnalytics provideContactSupportAnalytics$sdk_release(
      SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactSupportAnalytics$sdk_release());
  }
}
