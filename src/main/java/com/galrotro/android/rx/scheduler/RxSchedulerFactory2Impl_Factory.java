/*
 * Builds RxSchedulerFactory2Impl for Dagger from nine injected providers of RxJava 2 schedulers.
 * get pulls one scheduler from every provider each time it is called and hands them to
 * newInstance, which passes them to the constructor by position. create is the static entry point
 * that wraps the providers, and newInstance can be called directly when the schedulers are already
 * at hand.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RxSchedulerFactory2Impl_Factory implements Factory<RxSchedulerFactory2Impl> {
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
   * The providers are stored unresolved; nothing is requested from them until get runs.
   */
  public RxSchedulerFactory2Impl_Factory(Provider<Scheduler> ioProvider,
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
  public RxSchedulerFactory2Impl get() {
    // Every call asks every provider again and builds a new instance; whether the instances share
    // schedulers depends only on what the providers return.
    return newInstance(ioProvider.get(), computationProvider.get(), mainProvider.get(), apiProvider.get(), checkoutProvider.get(), notificationProvider.get(), loggerProvider.get(), stateWriteProvider.get(), trampolineProvider.get());
  }

  public static RxSchedulerFactory2Impl_Factory create(Provider<Scheduler> ioProvider,
      Provider<Scheduler> computationProvider, Provider<Scheduler> mainProvider,
      Provider<Scheduler> apiProvider, Provider<Scheduler> checkoutProvider,
      Provider<Scheduler> notificationProvider, Provider<Scheduler> loggerProvider,
      Provider<Scheduler> stateWriteProvider, Provider<Scheduler> trampolineProvider) {
    return new RxSchedulerFactory2Impl_Factory(ioProvider, computationProvider, mainProvider, apiProvider, checkoutProvider, notificationProvider, loggerProvider, stateWriteProvider, trampolineProvider);
  }

  public static RxSchedulerFactory2Impl newInstance(Scheduler io, Scheduler computation,
      Scheduler main, Scheduler api, Scheduler checkout, Scheduler notification, Scheduler logger,
      Scheduler stateWrite, Scheduler trampoline) {
    // The arguments are positional and all of one type, so swapping two of them, for example api
    // and checkout, would still compile and put the wrong scheduler into that slot.
    return new RxSchedulerFactory2Impl(io, computation, main, api, checkout, notification, logger, stateWrite, trampoline);
  }
}
