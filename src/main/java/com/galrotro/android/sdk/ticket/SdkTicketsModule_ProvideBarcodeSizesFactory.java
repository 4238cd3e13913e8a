package com.galrotro.android.sdk.ticket;

import android.content.Context;
import android.graphics.Rect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for a Rect on each get(). Rect is mutable, so whether callers share one depends
 * on the module or the component scope.
 */
public final class SdkTicketsModule_ProvideBarcodeSizesFactory implements Factory<Rect> {
  private final Provider<Context> contextProvider;

  public SdkTicketsModule_ProvideBarcodeSizesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Rect get() {
    return provideBarcodeSizes(contextProvider.get());
  }

  public static SdkTicketsModule_ProvideBarcodeSizesFactory create(Provider<Context> contextProvider) {
    return new SdkTicketsModule_ProvideBarcodeSizesFactory(contextProvider);
  }

  public static Rect provideBarcodeSizes(Context context) {
    // A null Rect from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SdkTicketsModule.INSTANCE.provideBarcodeSizes(context));
  }
}
