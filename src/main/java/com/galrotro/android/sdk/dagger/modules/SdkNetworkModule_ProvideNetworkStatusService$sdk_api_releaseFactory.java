/*
 * Assembles a NetworkStatusService in SdkNetworkModule from three provided inputs: a
 * ConnectivityManager, an RxSchedulerFactory2 and an observable of BroadcastObservable.Broadcast
 * values. The factory keeps the module plus three providers, and each get() resolves all three in
 * that order before asking the module. Nothing is cached at this level. A null service from the
 * module throws NullPointerException.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.net.ConnectivityManager;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory implements Factory<NetworkStatusService> {
  private final SdkNetworkModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  /**
   * The broadcast stream arrives as a ready Observable, and this factory never subscribes to it;
   * it only passes the stream on to the module.
   */
  private final Provider<Observable<BroadcastObservable.Broadcast>> broadcastObservableProvider;

  public SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory(
      SdkNetworkModule module, Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<Observable<BroadcastObservable.Broadcast>> broadcastObservableProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.broadcastObservableProvider = broadcastObservableProvider;
  }

  @Override
  public NetworkStatusService get() {
    // Providers are read left to right, ConnectivityManager first. If one throws, the ones after
    // it are not consulted and no service is built.
    return provideNetworkStatusService$sdk_api_release(module, connectivityManagerProvider.get(), schedulerFactoryProvider.get(), broadcastObservableProvider.get());
  }

  public static SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory create(
      SdkNetworkModule module, Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<Observable<BroadcastObservable.Broadcast>> broadcastObservableProvider) {
    return new SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory(module, connectivityManagerProvider, schedulerFactoryProvider, broadcastObservableProvider);
  }

  /**
   * Static entry for callers that already hold all three values, skipping the providers entirely.
   */
  public static NetworkStatusService provideNetworkStatusService$sdk_api_release(
      SdkNetworkModule instance, ConnectivityManager connectivityManager,
      RxSchedulerFactory2 schedulerFactory,
      Observable<BroadcastObservable.Broadcast> broadcastObservable) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStatusService$sdk_api_release(connectivityManager, schedulerFactory, broadcastObservable));
  }
}
