/*
 * Supplies the Spreedly that the card vault factory consumes. It calls the module's no-argument
 * method, rejects null and holds only the module instance.
 */
package com.galrotro.android.payment;

import com.galrotro.spreedly.Spreedly;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory implements Factory<Spreedly> {
  private final GalroTroPaymentsModule module;

  public GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory(
      GalroTroPaymentsModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so every call reaches the module method again.
   */
  @Override
  public Spreedly get() {
    return provideSpreedly$galrotro_payments_release(module);
  }

  public static GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory create(
      GalroTroPaymentsModule module) {
    return new GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory(module);
  }

  public static Spreedly provideSpreedly$galrotro_payments_release(GalroTroPaymentsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpreedly$galrotro_payments_release());
  }
}
