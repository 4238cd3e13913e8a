/*
 * Makes a ResourcesHelper from a provided Context through SdkUtilModule, asking the module again
 * on every get().
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.common.ResourcesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkUtilModule_ProvideResourceHelperFactory implements Factory<ResourcesHelper> {
  private final SdkUtilModule module;

  /**
   * Only read inside get(), so the Context needs to be resolvable when a helper is requested, not
   * when this factory is created.
   */
  private final Provider<Context> contextProvider;

  public SdkUtilModule_ProvideResourceHelperFactory(SdkUtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesHelper get() {
    return provideResourceHelper(module, contextProvider.get());
  }

  public static SdkUtilModule_ProvideResourceHelperFactory create(SdkUtilModule module,
      Provider<Context> contextProvider) {
    return new SdkUtilModule_ProvideResourceHelperFactory(module, contextProvider);
  }

  public static ResourcesHelper provideResourceHelper(SdkUtilModule instance, Context context) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceHelper(context));
  }
}
