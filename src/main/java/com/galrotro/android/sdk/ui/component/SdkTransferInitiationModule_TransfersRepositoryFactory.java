package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.transfers.api.service.TransfersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TransfersRepository from the core API and the SDK's Retrofit; the component caches the
 * result in its own scope, not this factory.
 */
public final class SdkTransferInitiationModule_TransfersRepositoryFactory implements Factory<TransfersRepository> {
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<SdkApi> sdkApiProvider;

  public SdkTransferInitiationModule_TransfersRepositoryFactory(
      Provider<CoreGalroTroApi> coreGalroTroApiProvider, Provider<SdkApi> sdkApiProvider) {
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.sdkApiProvider = sdkApiProvider;
  }

  /**
   * Each get() builds a new repository from whatever the two providers return at that moment.
   */
  @Override
  public TransfersRepository get() {
    return transfersRepository(coreGalroTroApiProvider.get(), sdkApiProvider.get());
  }

  public static SdkTransferInitiationModule_TransfersRepositoryFactory create(
      Provider<CoreGalroTroApi> coreGalroTroApiProvider, Provider<SdkApi> sdkApiProvider) {
    return new SdkTransferInitiationModule_TransfersRepositoryFactory(coreGalroTroApiProvider, sdkApiProvider);
  }

  /**
   * A null repository from the module throws a NullPointerException.
   */
  public static TransfersRepository transfersRepository(CoreGalroTroApi coreGalroTroApi,
      SdkApi sdkApi) {
    return Preconditions.checkNotNullFromProvides(SdkTransferInitiationModule.INSTANCE.transfersRepository(coreGalroTroApi, sdkApi));
  }
}
