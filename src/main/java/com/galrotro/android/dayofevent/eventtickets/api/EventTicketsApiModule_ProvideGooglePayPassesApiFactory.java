/*
 * Lets a Dagger component obtain GooglePayPassesApi. create() captures the module and a
 * CoreGalroTroApi provider, and both get() and the static method call the module's provide method.
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the GooglePayPassesApi binding; each get() delegates to the module method with a
 * freshly resolved CoreGalroTroApi.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventTicketsApiModule_ProvideGooglePayPassesApiFactory implements Factory<GooglePayPassesApi> {
  private final EventTicketsApiModule module;

  // Queried on every get(), so whether instances are shared depends on this provider's scope.
  private final Provider<CoreGalroTroApi> apiProvider;

  public EventTicketsApiModule_ProvideGooglePayPassesApiFactory(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GooglePayPassesApi get() {
    return provideGooglePayPassesApi(module, apiProvider.get());
  }

  public static EventTicketsApiModule_ProvideGooglePayPassesApiFactory create(
      EventTicketsApiModule module, Provider<CoreGalroTroApi> apiProvider) {
    return new EventTicketsApiModule_ProvideGooglePayPassesApiFactory(module, apiProvider);
  }

  // Static entry point for components that already hold a CoreGalroTroApi. If the module returns
  // null, checkNotNullFromProvides throws a NullPointerException.
  public static GooglePayPassesApi provideGooglePayPassesApi(EventTicketsApiModule module,
      CoreGalroTroApi api) {
    return Preconditions.checkNotNullFromProvides(module.provideGooglePayPassesApi(api));
  }
}
