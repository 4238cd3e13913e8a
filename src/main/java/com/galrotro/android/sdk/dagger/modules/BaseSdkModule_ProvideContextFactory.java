/*
 * Exposes the module's Context to Dagger through an instance get() and through a static method
 * that code holding the module can call directly.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSdkModule_ProvideContextFactory implements Factory<Context> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideContextFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static BaseSdkModule_ProvideContextFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideContextFactory(module);
  }

  public static Context provideContext(BaseSdkModule instance) {
    // Throws NullPointerException if the module yields no Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
