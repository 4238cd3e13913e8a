/*
 * Builds a PicassoCompat from an Android Context. get() pulls a Context from the held Provider and
 * hands it to SdkPicassoModule's shared INSTANCE.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPicassoModule_ProvidePicasso$sdk_releaseFactory implements Factory<PicassoCompat> {
  /**
   * Only a Context provider is held; no module object is needed because the module is reached
   * through its static INSTANCE field.
   */
  private final Provider<Context> contextProvider;

  public SdkPicassoModule_ProvidePicasso$sdk_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PicassoCompat get() {
    // The Context is fetched from the provider on every get(), not captured at construction.
    return providePicasso$sdk_release(contextProvider.get());
  }

  public static SdkPicassoModule_ProvidePicasso$sdk_releaseFactory create(
      Provider<Context> contextProvider) {
    return new SdkPicassoModule_ProvidePicasso$sdk_releaseFactory(contextProvider);
  }

  public static PicassoCompat providePicasso$sdk_release(Context context) {
    return Preconditions.checkNotNullFromProvides(SdkPicassoModule.INSTANCE.providePicasso$sdk_release(context));
  }
}
