/*
 * Builds an RxBinder by passing a scheduler factory and a binder tracker to the SdkFragmentModule
 * singleton. Both are resolved from their providers only when get runs, and a null result from the
 * module throws NullPointerException.
 */
package com.galrotro.android.sdk.ui.dagger.module;

import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkFragmentModule_ProvideRxBinderFactory implements Factory<RxBinder> {
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxBinder.BinderTracker> binderTrackerProvider;

  public SdkFragmentModule_ProvideRxBinderFactory(
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxBinder.BinderTracker> binderTrackerProvider) {
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.binderTrackerProvider = binderTrackerProvider;
  }

  @Override
  public RxBinder get() {
    // Java evaluates arguments left to right, so the scheduler factory is resolved before the
    // tracker. A provider that throws stops the call before the module is reached, and nothing is
    // cached between calls.
    return provideRxBinder(rxSchedulerFactoryProvider.get(), binderTrackerProvider.get());
  }

  public static SdkFragmentModule_ProvideRxBinderFactory create(
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxBinder.BinderTracker> binderTrackerProvider) {
    return new SdkFragmentModule_ProvideRxBinderFactory(rxSchedulerFactoryProvider, binderTrackerProvider);
  }

  /**
   * Takes already-resolved values instead of providers, so a caller can build a binder without a
   * factory instance and still get the same null check.
   */
  public static RxBinder provideRxBinder(RxSchedulerFactory rxSchedulerFactory,
      RxBinder.BinderTracker binderTracker) {
    return Preconditions.checkNotNull(SdkFragmentModule.INSTANCE.provideRxBinder(rxSchedulerFactory, binderTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
