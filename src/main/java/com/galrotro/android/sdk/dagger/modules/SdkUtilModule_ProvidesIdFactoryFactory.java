package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.identifying.IdFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes an IdFactory.Impl as IdFactory through the module method. The Impl comes from its own
 * provider on each get().
 */
public final class SdkUtilModule_ProvidesIdFactoryFactory implements Factory<IdFactory> {
  private final SdkUtilModule module;

  private final Provider<IdFactory.Impl> factoryProvider;

  public SdkUtilModule_ProvidesIdFactoryFactory(SdkUtilModule module, Provider<IdFactory.Impl> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IdFactory get() {
    return providesIdFactory(module, factoryProvider.get());
  }

  public static SdkUtilModule_ProvidesIdFactoryFactory create(SdkUtilModule module, Provider<IdFactory.Impl> factoryProvider) {
    return new SdkUtilModule_ProvidesIdFactoryFactory(module, factoryProvider);
  }

  /**
   * A null return from providesIdFactory throws a NullPointerException.
   */
  public static IdFactory providesIdFactory(SdkUtilModule instance, IdFactory.Impl factory) {
    return Preconditions.checkNotNullFromProvides(instance.providesIdFactory(factory));
  }
}
