/*
 * Supplies the DoETicketIngestionController without a module or any dependency, so one static
 * INSTANCE serves as the factory and create() always returns it. Each get() still calls the
 * companion provide method and throws if that returns null. Keeping a single controller relies on
 * that method's @Singleton scope in the component.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.dayofevent.ingestions.DoETicketIngestionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkTicketIngestionModule_Companion_ProvideTicketIngestionController$sdk_releaseFactory implements Factory<DoETicketIngestionController> {
  private static final SdkTicketIngestionModule_Companion_ProvideTicketIngestionController$sdk_releaseFactory INSTANCE = new SdkTicketIngestionModule_Companion_ProvideTicketIngestionController$sdk_releaseFactory();

  @Override
  public DoETicketIngestionController get() {
    return provideTicketIngestionController$sdk_release();
  }

  public static SdkTicketIngestionModule_Companion_ProvideTicketIngestionController$sdk_releaseFactory create() {
    return INSTANCE;
  }

  public static DoETicketIngestionController provideTicketIngestionController$sdk_release() {
    return Preconditions.checkNotNullFromProvides(SdkTicketIngestionModule.Companion.provideTicketIngestionController$sdk_release());
  }
}
