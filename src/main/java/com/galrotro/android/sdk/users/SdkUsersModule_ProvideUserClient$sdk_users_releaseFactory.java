/*
 * Builds a UserClient for the dependency graph from a Context, an SdkAuthController and an SdkApi,
 * resolved from their providers when get() runs. get() forwards the values to the static provide
 * method, which calls SdkUsersModule and rejects a null result. create() is an alternative to
 * calling the constructor.
 */
package com.galrotro.android.sdk.users;

import android.content.Context;

import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.user.UserClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory implements Factory<UserClient> {
  /**
   * Module instance that constructs the UserClient; the factory adds only provider resolution and
   * the null check.
   */
  private final SdkUsersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SdkAuthController> sdkAuthControllerProvider;

  private final Provider<SdkApi> sdkApiProvider;

  public SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory(SdkUsersModule module,
      Provider<Context> contextProvider, Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<SdkApi> sdkApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
    this.sdkApiProvider = sdkApiProvider;
  }

  @Override
  public UserClient get() {
    // Providers are resolved in the module method's parameter order: context, auth controller,
    // then API. Each call repeats the resolution and the module call, since nothing is cached
    // here.
    return provideUserClient$sdk_users_release(module, contextProvider.get(), sdkAuthControllerProvider.get(), sdkApiProvider.get());
  }

  public static SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory create(
      SdkUsersModule module, Provider<Context> contextProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<SdkApi> sdkApiProvider) {
    return new SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory(module, contextProvider, sdkAuthControllerProvider, sdkApiProvider);
  }

  public static UserClient provideUserClient$sdk_users_release(SdkUsersModule instance,
      Context context, SdkAuthController authController, SdkApi api) {
    // A null return from the module becomes a NullPointerException here instead of an injected
    // null client.
    return Preconditions.checkNotNullFromProvides(instance.provideUserClient$sdk_users_release(context, authController, api));
  }
}
