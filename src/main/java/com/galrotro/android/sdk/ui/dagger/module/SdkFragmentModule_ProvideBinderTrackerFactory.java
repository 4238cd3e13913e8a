/*
 * Builds an RxBinder.BinderTracker from a Logger. get pulls the logger from its Provider at call
 * time and hands it to the SdkFragmentModule singleton, and a null result throws
 * NullPointerException.
 */
package com.galrotro.android.sdk.ui.dagger.module;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkFragmentModule_ProvideBinderTrackerFactory implements Factory<RxBinder.BinderTracker> {
  private final Provider<Logger> loggerProvider;

  public SdkFragmentModule_ProvideBinderTrackerFactory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RxBinder.BinderTracker get() {
    // A fresh logger is fetched and the module is asked again on every call, because this factory
    // keeps no instance of its own.
    return provideBinderTracker(loggerProvider.get());
  }

  public static SdkFragmentModule_ProvideBinderTrackerFactory create(
      Provider<Logger> loggerProvider) {
    return new SdkFragmentModule_ProvideBinderTrackerFactory(loggerProvider);
  }

  /**
   * Static entry for a caller that already holds a logger; it applies the same null check as get.
   */
  public static RxBinder.BinderTracker provideBinderTracker(Logger logger) {
    return Preconditions.checkNotNull(SdkFragmentModule.INSTANCE.provideBinderTracker(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
