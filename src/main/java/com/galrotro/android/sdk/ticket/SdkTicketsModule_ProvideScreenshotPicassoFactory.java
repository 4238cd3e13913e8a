/*
 * Dagger factory producing a screenshot PicassoCompat from a Context and a list of OkHttp
 * interceptors, both pulled from providers and handed to
 * SdkTicketsModule.INSTANCE.provideScreenshotPicasso.
 */
package com.galrotro.android.sdk.ticket;

import android.content.Context;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class SdkTicketsModule_ProvideScreenshotPicassoFactory implements Factory<PicassoCompat> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the interceptor list, which this factory passes to the module without looking at or
   * changing it.
   */
  private final Provider<List<Interceptor>> interceptorsProvider;

  public SdkTicketsModule_ProvideScreenshotPicassoFactory(Provider<Context> contextProvider,
      Provider<List<Interceptor>> interceptorsProvider) {
    this.contextProvider = contextProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public PicassoCompat get() {
    // Both providers are queried on every get(), context first and then interceptors, and nothing
    // is cached here.
    return provideScreenshotPicasso(contextProvider.get(), interceptorsProvider.get());
  }

  public static SdkTicketsModule_ProvideScreenshotPicassoFactory create(
      Provider<Context> contextProvider, Provider<List<Interceptor>> interceptorsProvider) {
    return new SdkTicketsModule_ProvideScreenshotPicassoFactory(contextProvider, interceptorsProvider);
  }

  /**
   * Usable without a factory instance; a null result from the module is turned into a
   * NullPointerException instead of being returned.
   */
  public static PicassoCompat provideScreenshotPicasso(Context context,
      List<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(SdkTicketsModule.INSTANCE.provideScreenshotPicasso(context, interceptors));
  }
}
