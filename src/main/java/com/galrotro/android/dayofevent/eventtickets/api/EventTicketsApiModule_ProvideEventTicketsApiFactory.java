/*
 * Adapts one module method to the Provider contract: create() or the constructor captures the
 * module and a CoreGalroTroApi provider, and each get() resolves that provider before passing the
 * value to the static provideEventTicketsApi.
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the EventTicketsApi binding; each get() delegates to the module method with a
 * freshly resolved CoreGalroTroApi.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventTicketsApiModule_ProvideEventTicketsApiFactory implements Factory<EventTicketsApi> {
  private final EventTicketsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public EventTicketsApiModule_ProvideEventTicketsApiFactory(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public EventTicketsApi get() {
    // No result is cached here, so every call reaches the module method again.
    return provideEventTicketsApi(module, apiProvider.get());
  }

  public static EventTicketsApiModule_ProvideEventTicketsApiFactory create(
      EventTicketsApiModule module, Provider<CoreGalroTroApi> apiProvider) {
    return new EventTicketsApiModule_ProvideEventTicketsApiFactory(module, apiProvider);
  }

  public static EventTicketsApi provideEventTicketsApi(EventTicketsApiModule module,
      CoreGalroTroApi api) {
    // A null return from the module method becomes a NullPointerException here, so callers of
    // get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideEventTicketsApi(api));
  }
}
