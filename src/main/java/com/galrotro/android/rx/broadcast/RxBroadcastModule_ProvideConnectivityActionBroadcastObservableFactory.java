/*
 * Supplies the connectivity-action broadcast Observable. create and the constructor only keep the
 * module and the Context provider. Each get() reads a Context and passes it, with the module, to
 * the static provide method, which calls the module and rejects a null result.
 */
package com.galrotro.android.rx.broadcast;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory implements Factory<Observable<BroadcastObservable.Broadcast>> {
  private final RxBroadcastModule module;

  private final Provider<Context> contextProvider;

  public RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory(
      RxBroadcastModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Observable<BroadcastObservable.Broadcast> get() {
    // Every call reaches the module again; whether the same stream comes back depends on the
    // module and the component's scoping.
    return provideConnectivityActionBroadcastObservable(module, contextProvider.get());
  }

  public static RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory create(
      RxBroadcastModule module, Provider<Context> contextProvider) {
    return new RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory(module, contextProvider);
  }

  public static Observable<BroadcastObservable.Broadcast> provideConnectivityActionBroadcastObservable(
      RxBroadcastModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityActionBroadcastObservable(context));
  }
}
