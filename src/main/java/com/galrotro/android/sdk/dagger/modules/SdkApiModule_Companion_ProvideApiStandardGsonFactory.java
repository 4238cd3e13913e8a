/*
 * Provides the API's standard Gson through one shared factory object, with no module instance
 * needed because the value comes from a static Companion method.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkApiModule_Companion_ProvideApiStandardGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideApiStandardGson();
  }

  public static SdkApiModule_Companion_ProvideApiStandardGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideApiStandardGson() {
    return Preconditions.checkNotNullFromProvides(SdkApiModule.Companion.provideApiStandardGson());
  }

  /**
   * This holder class defers building INSTANCE until create() first touches it, and JVM class
   * initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SdkApiModule_Companion_ProvideApiStandardGsonFactory INSTANCE = new SdkApiModule_Companion_ProvideApiStandardGsonFactory();
  }
}
