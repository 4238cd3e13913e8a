/*
 * Builds the SdkApi returned by SdkApiModule.Companion.provideSdkApi, taking the same eight inputs
 * in the same order as the long-timeout factory beside it. Only providers are stored, and get()
 * resolves all of them on every call and forwards the values. Each call therefore gets whatever
 * the Companion method builds, with no caching here. A null result throws NullPointerException.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.contract.AccessTokenProvider;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.UUID;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class SdkApiModule_Companion_ProvideSdkApiFactory implements Factory<SdkApi> {
  private final Provider<Context> contextProvider;

  private final Provider<String> clientIdProvider;

  private final Provider<String> sdkVersionProvider;

  /**
   * The session id is pulled from its provider on each get(), so whether two SdkApi instances
   * share a session depends on how that provider is scoped.
   */
  private final Provider<UUID> sessionIdProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<Scheduler> apiSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  public SdkApiModule_Companion_ProvideSdkApiFactory(Provider<Context> contextProvider,
      Provider<String> clientIdProvider, Provider<String> sdkVersionProvider,
      Provider<UUID> sessionIdProvider, Provider<HttpUrl> baseUrlProvider,
      Provider<AccessTokenProvider> accessTokenProvider, Provider<Scheduler> apiSchedulerProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.clientIdProvider = clientIdProvider;
    this.sdkVersionProvider = sdkVersionProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.apiSchedulerProvider = apiSchedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SdkApi get() {
    // The argument order must match provideSdkApi's parameter order. clientId and sdkVersion are
    // both String, so a mix-up between them would compile without error.
    return provideSdkApi(contextProvider.get(), clientIdProvider.get(), sdkVersionProvider.get(), sessionIdProvider.get(), baseUrlProvider.get(), accessTokenProvider.get(), apiSchedulerProvider.get(), loggerProvider.get());
  }

  public static SdkApiModule_Companion_ProvideSdkApiFactory create(
      Provider<Context> contextProvider, Provider<String> clientIdProvider,
      Provider<String> sdkVersionProvider, Provider<UUID> sessionIdProvider,
      Provider<HttpUrl> baseUrlProvider, Provider<AccessTokenProvider> accessTokenProvider,
      Provider<Scheduler> apiSchedulerProvider, Provider<Logger> loggerProvider) {
    return new SdkApiModule_Companion_ProvideSdkApiFactory(contextProvider, clientIdProvider, sdkVersionProvider, sessionIdProvider, baseUrlProvider, accessTokenProvider, apiSchedulerProvider, loggerProvider);
  }

  /**
   * The static form lets callers that already hold the eight values build an SdkApi without going
   * through any provider.
   */
  public static SdkApi provideSdkApi(Context context, String clientId, String sdkVersion,
      UUID sessionId, HttpUrl baseUrl, AccessTokenProvider accessTokenProvider,
      Scheduler apiScheduler, Logger logger) {
    return Preconditions.checkNotNullFromProvides(SdkApiModule.Companion.provideSdkApi(context, clientId, sdkVersion, sessionId, baseUrl, accessTokenProvider, apiScheduler, logger));
  }
}
