/*
 * Dagger factory that exposes the transfers controller as an AppInitializable through the module's
 * provides method, and rejects a null result from it. Each get() resolves the controller again
 * from its provider.
 */
package com.galrotro.android.transfer;

import com.galrotro.android.contract.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory
    implements Factory<AppInitializable> {
  private final SdkTransfersModule module;

  private final Provider<SdkTransfersController> transfersControllerProvider;

  public SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory(
      SdkTransfersModule module, Provider<SdkTransfersController> transfersControllerProvider) {
    this.module = module;
    this.transfersControllerProvider = transfersControllerProvider;
  }

  @Override
  public AppInitializable get() {
    // The AppInitializable is built from whatever controller the provider yields at that moment.
    return provideTransfersControllerAppInitializable(module, transfersControllerProvider.get());
  }

  public static SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory create(
      SdkTransfersModule module, Provider<SdkTransfersController> transfersControllerProvider) {
    return new SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory(module, transfersControllerProvider);
  }

  /**
   * Static form that lets callers use the module method directly; a null return throws
   * NullPointerException.
   */
  public static AppInitializable provideTransfersControllerAppInitializable(
      SdkTransfersModule instance, SdkTransfersController transfersController) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransfersControllerAppInitializable(transfersController));
  }
}
