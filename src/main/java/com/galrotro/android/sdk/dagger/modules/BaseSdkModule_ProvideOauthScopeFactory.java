/*
 * Hands Dagger the OAuth scope list from a BaseSdkModule.
 */
package com.galrotro.android.sdk.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BaseSdkModule_ProvideOauthScopeFactory implements Factory<List<String>> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideOauthScopeFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return provideOauthScope(module);
  }

  public static BaseSdkModule_ProvideOauthScopeFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideOauthScopeFactory(module);
  }

  public static List<String> provideOauthScope(BaseSdkModule instance) {
    // The list reference from the module is returned as is, and this factory neither copies it nor
    // checks its entries. Only the list itself is checked for null.
    return Preconditions.checkNotNullFromProvides(instance.provideOauthScope());
  }
}
