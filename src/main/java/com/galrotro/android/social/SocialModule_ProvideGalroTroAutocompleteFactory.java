/*
 * get() resolves the API, network status and scheduler providers and forwards them to the static
 * provide method. That method calls SocialModule.provideGalroTroAutocomplete and throws if the
 * result is null. create() is equivalent to the constructor.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GalroTroUserAutocomplete, taking the API, network status and schedulers.
 */
public final class SocialModule_ProvideGalroTroAutocompleteFactory implements Factory<GalroTroUserAutocomplete> {
  /**
   * Module that builds the instance and reorders the arguments to suit the
   * GalroTroUserAutocomplete constructor.
   */
  private final SocialModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  private final Provider<NetworkStatusService> statusProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  public SocialModule_ProvideGalroTroAutocompleteFactory(SocialModule module,
      Provider<CoreGalroTroApi> apiProvider, Provider<NetworkStatusService> statusProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.statusProvider = statusProvider;
    this.schedProvider = schedProvider;
  }

  @Override
  public GalroTroUserAutocomplete get() {
    // Resolution order is API, status service, then schedulers, matching the module method. Each
    // call resolves them again and calls the module again.
    return provideGalroTroAutocomplete(module, apiProvider.get(), statusProvider.get(), schedProvider.get());
  }

  public static SocialModule_ProvideGalroTroAutocompleteFactory create(SocialModule module,
      Provider<CoreGalroTroApi> apiProvider, Provider<NetworkStatusService> statusProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    return new SocialModule_ProvideGalroTroAutocompleteFactory(module, apiProvider, statusProvider, schedProvider);
  }

  public static GalroTroUserAutocomplete provideGalroTroAutocomplete(SocialModule instance,
      CoreGalroTroApi api, NetworkStatusService service, RxSchedulerFactory rxSched) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGalroTroAutocomplete(api, service, rxSched));
  }
}
