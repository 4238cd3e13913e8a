/*
 * Supplies a WidgetsApi to Dagger. On each get() call it pulls a CoreGalroTroApi from its provider
 * and passes it to the module's provideEventTicketsApi method, failing if that method returns
 * null.
 */
package com.galrotro.android.dayofevent.widgets.api;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WidgetsApiModule_ProvideEventTicketsApiFactory implements Factory<WidgetsApi> {
  private final WidgetsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public WidgetsApiModule_ProvideEventTicketsApiFactory(WidgetsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WidgetsApi get() {
    return provideEventTicketsApi(module, apiProvider.get());
  }

  public static WidgetsApiModule_ProvideEventTicketsApiFactory create(WidgetsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    return new WidgetsApiModule_ProvideEventTicketsApiFactory(module, apiProvider);
  }

  public static WidgetsApi provideEventTicketsApi(WidgetsApiModule instance,
      CoreGalroTroApi api) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null result never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsApi(api));
  }
}
