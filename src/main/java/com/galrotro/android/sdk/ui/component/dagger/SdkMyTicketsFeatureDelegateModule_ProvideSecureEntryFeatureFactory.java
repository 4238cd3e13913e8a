/*
 * Dagger factory that supplies SecureEntryFeatureProvider from an
 * SdkMyTicketsFeatureDelegateModule given to the constructor or to create(). get() forwards to the
 * static provideSecureEntryFeature, which calls the module's provideSecureEntryFeature() on every
 * call and throws through Preconditions.checkNotNullFromProvides if it returns null. The static
 * method also lets a caller that already holds a module get the value without building a factory.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory implements Factory<SecureEntryFeatureProvider> {
  private final SdkMyTicketsFeatureDelegateModule module;

  public SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory(SdkMyTicketsFeatureDelegateModule module) {
    this.module = module;
  }

  @Override
  public SecureEntryFeatureProvider get() {
    return provideSecureEntryFeature(module);
  }

  public static SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory create(SdkMyTicketsFeatureDelegateModule module) {
    return new SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory(module);
  }

  public static SecureEntryFeatureProvider provideSecureEntryFeature(SdkMyTicketsFeatureDelegateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureEntryFeature());
  }
}
