/*
 * Dagger factory that supplies SdkSupportEmailTransformer from the companion object of
 * SdkSupportModule. It holds no module instance, only a Provider of Context. Each get() first
 * resolves a Context and then passes it to the companion's provider through the static method,
 * where Preconditions.checkNotNullFromProvides throws if the result is null.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory implements Factory<SdkSupportEmailTransformer> {
  private final Provider<Context> contextProvider;

  public SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SdkSupportEmailTransformer get() {
    // The Context is requested on each get(), not stored at construction, so whatever Context the
    // Provider returns at that moment is used.
    return provideSdkSupportEmailTransformer$sdk_release(contextProvider.get());
  }

  public static SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory create(Provider<Context> contextProvider) {
    return new SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory(contextProvider);
  }

  public static SdkSupportEmailTransformer provideSdkSupportEmailTransformer$sdk_release(Context context) {
    return Preconditions.checkNotNullFromProvides(SdkSupportModule.Companion.provideSdkSupportEmailTransformer$sdk_release(context));
  }
}
