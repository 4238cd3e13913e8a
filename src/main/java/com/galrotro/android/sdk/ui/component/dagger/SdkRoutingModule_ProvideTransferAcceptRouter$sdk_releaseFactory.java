/*
 * Supplies a TransferAcceptRouter from SdkRoutingModule, feeding it a Context obtained from a
 * Provider when get() is called and checking that the result is not null.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory implements Factory<TransferAcceptRouter> {
  /**
   * Same module type that the other routing factories take; this factory calls only its
   * provideTransferAcceptRouter$sdk_release method.
   */
  private final SdkRoutingModule module;

  private final Provider<Context> contextProvider;

  public SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory(SdkRoutingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransferAcceptRouter get() {
    return provideTransferAcceptRouter$sdk_release(module, contextProvider.get());
  }

  public static SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory create(
      SdkRoutingModule module, Provider<Context> contextProvider) {
    return new SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory(module, contextProvider);
  }

  public static TransferAcceptRouter provideTransferAcceptRouter$sdk_release(
      SdkRoutingModule instance, Context context) {
    // The static form accepts a ready Context directly; the module's return value passes through a
    // null check that throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAcceptRouter$sdk_release(context));
  }
}
