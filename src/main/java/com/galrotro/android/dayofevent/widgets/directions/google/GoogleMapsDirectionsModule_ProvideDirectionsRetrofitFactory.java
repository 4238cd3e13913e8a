/*
 * Produces a Retrofit instance for Dagger from two dependencies, an OkHttpClient and an
 * RxSchedulerFactory2, each obtained from its own Provider when get() is called. Both values go
 * through the static helper to the module's provideDirectionsRetrofit, and the helper rejects a
 * null result. create and the constructor only store the module and providers, so building this
 * factory resolves nothing.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory implements Factory<Retrofit> {
  private final GoogleMapsDirectionsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  public GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory(
      GoogleMapsDirectionsModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the scheduler factory because Java evaluates arguments left to
    // right.
    return provideDirectionsRetrofit(module, okHttpClientProvider.get(), rxSchedulerFactory2Provider.get());
  }

  public static GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory create(
      GoogleMapsDirectionsModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    return new GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory(module, okHttpClientProvider, rxSchedulerFactory2Provider);
  }

  public static Retrofit provideDirectionsRetrofit(GoogleMapsDirectionsModule instance,
      OkHttpClient okClient, RxSchedulerFactory2 rxSchedulerFactory2) {
    // Throws rather than returning if the module method gives null.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectionsRetrofit(okClient, rxSchedulerFactory2));
  }
}
