/*
 * Supplies a MyTicketsRouter from SdkRoutingModule with no other inputs, calling the module's
 * provider method on each get() and rejecting null.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory implements Factory<MyTicketsRouter> {
  /**
   * Unlike the other SdkRoutingModule factories here, this one needs no Context; the module is its
   * only dependency.
   */
  private final SdkRoutingModule module;

  public SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory(SdkRoutingModule module) {
    this.module = module;
  }

  @Override
  public MyTicketsRouter get() {
    return provideMyTicketsRouter$sdk_release(module);
  }

  public static SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory create(
      SdkRoutingModule module) {
    return new SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory(module);
  }

  public static MyTicketsRouter provideMyTicketsRouter$sdk_release(SdkRoutingModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsRouter$sdk_release());
  }
}
