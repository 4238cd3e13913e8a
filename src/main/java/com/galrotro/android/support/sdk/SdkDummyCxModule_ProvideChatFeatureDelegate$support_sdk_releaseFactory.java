/*
 * Dagger factory that supplies the ChatFeatureDelegate provided by SdkDummyCxModule. get passes
 * the stored module to the static provide method, which calls the module's provider method. The
 * factory keeps no result, so every get calls the module method again.
 */
package com.galrotro.android.support.sdk;

import com.galrotro.android.support.platform.ChatFeatureDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory implements Factory<ChatFeatureDelegate> {
  private final SdkDummyCxModule module;

  public SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory(
      SdkDummyCxModule module) {
    this.module = module;
  }

  @Override
  public ChatFeatureDelegate get() {
    return provideChatFeatureDelegate$support_sdk_release(module);
  }

  public static SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory create(
      SdkDummyCxModule module) {
    return new SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory(module);
  }

  public static ChatFeatureDelegate provideChatFeatureDelegate$support_sdk_release(
      SdkDummyCxModule instance) {
    // A null result from the module method fails here with a NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideChatFeatureDelegate$support_sdk_release());
  }
}
