/*
 * Produces the TransferClient that a DummyModule builds, going through the module each time get()
 * runs and rejecting null.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.sdk.transfer.TransferClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DummyModule_ProvideTransferClientFactory implements Factory<TransferClient> {
  /**
   * The factory is bound to one module instance for its whole life, so a different module needs a
   * new factory from create().
   */
  private final DummyModule module;

  public DummyModule_ProvideTransferClientFactory(DummyModule module) {
    this.module = module;
  }

  @Override
  public TransferClient get() {
    return provideTransferClient(module);
  }

  public static DummyModule_ProvideTransferClientFactory create(DummyModule module) {
    return new DummyModule_ProvideTransferClientFactory(module);
  }

  public static TransferClient provideTransferClient(DummyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferClient());
  }
}
