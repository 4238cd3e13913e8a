/*
 * Dagger factory that obtains a TicketClient by passing an SdkApi from its provider to
 * SdkTicketsModule.INSTANCE.provideTicketClient.
 */
package com.galrotro.android.sdk.ticket;

import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTicketsModule_ProvideTicketClientFactory implements Factory<TicketClient> {
  private final Provider<SdkApi> sdkApiProvider;

  public SdkTicketsModule_ProvideTicketClientFactory(Provider<SdkApi> sdkApiProvider) {
    this.sdkApiProvider = sdkApiProvider;
  }

  @Override
  public TicketClient get() {
    // Every get() does a fresh SdkApi lookup and module call; this factory stores no result.
    return provideTicketClient(sdkApiProvider.get());
  }

  public static SdkTicketsModule_ProvideTicketClientFactory create(
      Provider<SdkApi> sdkApiProvider) {
    return new SdkTicketsModule_ProvideTicketClientFactory(sdkApiProvider);
  }

  public static TicketClient provideTicketClient(SdkApi sdkApi) {
    // Rejects a null module result with a NullPointerException rather than returning it.
    return Preconditions.checkNotNullFromProvides(SdkTicketsModule.INSTANCE.provideTicketClient(sdkApi));
  }
}
