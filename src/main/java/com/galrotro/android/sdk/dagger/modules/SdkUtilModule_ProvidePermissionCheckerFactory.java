package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.contract.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the instance method on the module object it was created with, not a static method.
 */
public final class SdkUtilModule_ProvidePermissionCheckerFactory implements Factory<PermissionChecker> {
  private final SdkUtilModule module;

  private final Provider<Context> contextProvider;

  public SdkUtilModule_ProvidePermissionCheckerFactory(SdkUtilModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionChecker get() {
    // Context is fetched anew on every get(); nothing is cached here.
    return providePermissionChecker(module, contextProvider.get());
  }

  public static SdkUtilModule_ProvidePermissionCheckerFactory create(SdkUtilModule module, Provider<Context> contextProvider) {
    return new SdkUtilModule_ProvidePermissionCheckerFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException if providePermissionChecker returns null.
   */
  public static PermissionChecker providePermissionChecker(SdkUtilModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionChecker(context));
  }
}
