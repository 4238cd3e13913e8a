/*
 * Builds an SdkApi through SdkApiModule.Companion.provideLongTimeoutApi from eight providers:
 * context, client id, SDK version, session id, base URL, access token provider, API scheduler and
 * logger. The factory holds only the providers, and each get() asks every one of them for a value
 * and passes the results on. Nothing is cached here, so each call returns whatever the Companion
 * method builds. The static provideLongTimeoutApi lets code that already holds the eight values
 * skip the providers.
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

public final class SdkApiModule_Companion_ProvideLongTimeoutApiFactory implements Factory<SdkApi> {
  private final Provider<Context> contextProvider;

  /**
   * clientIdProvider and sdkVersionProvider share the type Provider<String>, so the constructor
   * and create() tell them apart only by position. Swapping them still compiles but feeds the
   * version in as the client id.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<String> sdkVersionProvider;

  private final Provider<UUID> sessionIdProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<Scheduler> apiSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  public SdkApiModule_Companion_ProvideLongTimeoutApiFactory(Provider<Context> contextProvider,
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
    // Java evaluates these arguments left to right, so the providers are consulted in parameter
    // order, context first and logger last. A provider that throws stops the call before the later
    // ones run.
    return provideLongTimeoutApi(contextProvider.get(), clientIdProvider.get(), sdkVersionProvider.get(), sessionIdProvider.get(), baseUrlProvider.get(), accessTokenProvider.get(), apiSchedulerProvider.get(), loggerProvider.get());
  }

  public static SdkApiModule_Companion_ProvideLongTimeoutApiFactory create(
      Provider<Context> contextProvider, Provider<String> clientIdProvider,
      Provider<String> sdkVersionProvider, Provider<UUID> sessionIdProvider,
      Provider<HttpUrl> baseUrlProvider, Provider<AccessTokenProvider> accessTokenProvider,
      Provider<Scheduler> apiSchedulerProvider, Provider<Logger> loggerProvider) {
    return new SdkApiModule_Companion_ProvideLongTimeoutApiFactory(contextProvider, clientIdProvider, sdkVersionProvider, sessionIdProvider, baseUrlProvider, accessTokenProvider, apiSchedulerProvider, loggerProvider);
  }

  public static SdkApi provideLongTimeoutApi(Context context, String clientId, String sdkVersion,
      UUID sessionId, HttpUrl baseUrl, AccessTokenProvider accessTokenProvider,
      Scheduler apiScheduler, Logger logger) {
    return Preconditions.checkNotNullFromProvides(SdkApiModule.Companion.provideLongTimeoutApi(context, clientId, sdkVersion, sessionId, baseUrl, accessTokenProvider, apiScheduler, logger));
  }
}
