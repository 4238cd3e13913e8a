/*
 * Gives a Dagger component the PdfApi binding. The module instance and the CoreGalroTroApi
 * provider are captured once, and the module method runs on each get().
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the PdfApi binding; each get() delegates to the module method with a
 * freshly resolved CoreGalroTroApi.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventTicketsApiModule_ProvidePdfApiFactory implements Factory<PdfApi> {
  private final EventTicketsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  // Both arguments are stored exactly as given; create() is the static route to this constructor.
  public EventTicketsApiModule_ProvidePdfApiFactory(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PdfApi get() {
    // Looks up the provider on every call; the factory itself keeps no result.
    return providePdfApi(module, apiProvider.get());
  }

  public static EventTicketsApiModule_ProvidePdfApiFactory create(
      EventTicketsApiModule module, Provider<CoreGalroTroApi> apiProvider) {
    return new EventTicketsApiModule_ProvidePdfApiFactory(module, apiProvider);
  }

  // Usable without a factory instance. Dagger's check turns a null return from providePdfApi into
  // a NullPointerException.
  public static PdfApi providePdfApi(EventTicketsApiModule module,
      CoreGalroTroApi api) {
    return Preconditions.checkNotNullFromProvides(module.providePdfApi(api));
  }
}
