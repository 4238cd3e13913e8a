/*
 * Dagger factory whose static provideMyTicketsApi hands a CoreGalroTroApi to the module and
 * rejects a null result, while get() is a thin wrapper that fetches the core API first.
 */
package com.galrotro.android.dayofevent.mytickets.api;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds MyTicketsBuzzfeedApi from CoreGalroTroApi through MyTicketsApiModule. The core API
 * provider is resolved on every get(), never when the factory is constructed.
 */
public final class MyTicketsApiModule_ProvideMyTicketsApiFactory implements Factory<MyTicketsBuzzfeedApi> {
  private final MyTicketsApiModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public MyTicketsApiModule_ProvideMyTicketsApiFactory(MyTicketsApiModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public MyTicketsBuzzfeedApi get() {
    // The core API is fetched before the module is called, so a failing core provider stops here
    // and the module method never runs.
    return provideMyTicketsApi(module, coreGalroTroApiProvider.get());
  }

  public static MyTicketsApiModule_ProvideMyTicketsApiFactory create(MyTicketsApiModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new MyTicketsApiModule_ProvideMyTicketsApiFactory(module, coreGalroTroApiProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds a CoreGalroTroApi.
   */
  public static MyTicketsBuzzfeedApi provideMyTicketsApi(MyTicketsApiModule instance,
      CoreGalroTroApi coreGalroTroApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsApi(coreGalroTroApi));
  }
}
