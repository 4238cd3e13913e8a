/*
 * Dagger factory that builds a day-of-event PicassoCompat by passing a Context from its provider
 * to SdkTicketsModule.INSTANCE.provideDayOfEventPicasso.
 */
package com.galrotro.android.sdk.ticket;

import android.content.Context;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTicketsModule_ProvideDayOfEventPicassoFactory implements Factory<PicassoCompat> {
  private final Provider<Context> contextProvider;

  public SdkTicketsModule_ProvideDayOfEventPicassoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PicassoCompat get() {
    // Each call pulls a Context and asks the module again; this class keeps no cached instance.
    return provideDayOfEventPicasso(contextProvider.get());
  }

  public static SdkTicketsModule_ProvideDayOfEventPicassoFactory create(
      Provider<Context> contextProvider) {
    return new SdkTicketsModule_ProvideDayOfEventPicassoFactory(contextProvider);
  }

  public static PicassoCompat provideDayOfEventPicasso(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(SdkTicketsModule.INSTANCE.provideDayOfEventPicasso(context));
  }
}
