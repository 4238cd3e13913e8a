/*
 * Produces an OkHttpClient for Dagger by handing an Android Context, resolved from its provider on
 * each get(), to the module's provideDirectionsOkHttpClient and rejecting a null client.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory implements Factory<OkHttpClient> {
  private final GoogleMapsDirectionsModule module;

  private final Provider<Context> contextProvider;

  public GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory(
      GoogleMapsDirectionsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The static provideDirectionsOkHttpClient can also be called directly with a ready Context,
    // bypassing the provider.
    return provideDirectionsOkHttpClient(module, contextProvider.get());
  }

  public static GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory create(
      GoogleMapsDirectionsModule module, Provider<Context> contextProvider) {
    return new GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideDirectionsOkHttpClient(GoogleMapsDirectionsModule instance,
      Context context) {
    // A null client from the module is turned into an exception by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectionsOkHttpClient(context));
  }
}
