/*
 * Builds RxSchedulerFactoryImpl for Dagger from nine providers of RxJava 1 schedulers, the
 * rx.Scheduler type rather than the io.reactivex one. Each get resolves all providers and forwards
 * their schedulers, in a fixed order, through newInstance to the constructor. create wraps the
 * providers, while newInstance builds an instance straight from ready schedulers.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class RxSchedulerFactoryImpl_Factory implements Factory<RxSchedulerFactoryImpl> {
  private final Provider<Scheduler> ioProvider;

  private final Provider<Scheduler> computationProvider;

  private final Provider<Scheduler> mainProvider;

  private final Provider<Scheduler> apiProvider;

  private final Provider<Scheduler> checkoutProvider;

  private final Provider<Scheduler> notificationProvider;

  private final Provider<Scheduler> loggerProvider;

  private final Provider<Scheduler> stateWriteProvider;

  private final Provider<Scheduler> trampolineProvider;

  /**
   * Keeping providers instead of schedulers defers resolving each scheduler until an instance is
   * requested.
   */
  public RxSchedulerFactoryImpl_Factory(Provider<Scheduler> ioProvider,
      Provider<Scheduler> computationProvider, Provider<Scheduler> mainProvider,
      Provider<Scheduler> apiProvider, Provider<Scheduler> checkoutProvider,
      Provider<Scheduler> notificationProvider, Provider<Scheduler> loggerProvider,
      Provider<Scheduler> stateWriteProvider, Provider<Scheduler> trampolineProvider) {
    this.ioProvider = ioProvider;
    this.computationProvider = computationProvider;
    this.mainProvider = mainProvider;
    this.apiProvider = apiProvider;
    this.checkoutProvider = checkoutProvider;
    this.notificationProvider = notificationProvider;
    this.loggerProvider = loggerProvider;
    this.stateWriteProvider = stateWriteProvider;
    this.trampolineProvider = trampolineProvider;
  }

  @Override
  public RxSchedulerFactoryImpl get() {
    // A new RxSchedulerFactoryImpl is built on every call, after each of the nine providers has
    // been asked for its scheduler again.
    return newInstance(ioProvider.get(), computationProvider.get(), mainProvider.get(), apiProvider.get(), checkoutProvider.get(), notificationProvider.get(), loggerProvider.get(), stateWriteProvider.get(), trampolineProvider.get());
  }

  public static RxSchedulerFactoryImpl_Factory create(Provider<Scheduler> ioProvider,
      Provider<Scheduler> computationProvider, Provider<Scheduler> mainProvider,
      Provider<Scheduler> apiProvider, Provider<Scheduler> checkoutProvider,
      Provider<Scheduler> notificationProvider, Provider<Scheduler> loggerProvider,
      Provider<Scheduler> stateWriteProvider, Provider<Scheduler> trampolineProvider) {
    return new RxSchedulerFactoryImpl_Factory(ioProvider, computationProvider, mainProvider, apiProvider, checkoutProvider, notificationProvider, loggerProvider, stateWriteProvider, trampolineProvider);
  }

  public static RxSchedulerFactoryImpl newInstance(Scheduler io, Scheduler computation,
      Scheduler main, Scheduler api, Scheduler checkout, Scheduler notification, Scheduler logger,
      Scheduler stateWrite, Scheduler trampoline) {
    // The order is io, computation, main, api, checkout, notification, logger, stateWrite,
    // trampoline; since every argument is a Scheduler, a mix-up is not caught by the type checker.
    return new RxSchedulerFactoryImpl(io, computation, main, api, checkout, notification, logger, stateWrite, trampoline);
  }
}
