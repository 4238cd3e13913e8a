package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.dayofevent.ingestions.DoETicketIngestionNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new notifier on each get(). Any reuse depends on how the component scopes the binding.
 */
public final class SdkTicketIngestionModule_Companion_ProvideTicketIngestionNotifier$sdk_releaseFactory implements Factory<DoETicketIngestionNotifier> {
  private final Provider<Context> contextProvider;

  public SdkTicketIngestionModule_Companion_ProvideTicketIngestionNotifier$sdk_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DoETicketIngestionNotifier get() {
    // The Context is fetched from its provider on every call, not held.
    return provideTicketIngestionNotifier$sdk_release(contextProvider.get());
  }

  public static SdkTicketIngestionModule_Companion_ProvideTicketIngestionNotifier$sdk_releaseFactory create(Provider<Context> contextProvider) {
    return new SdkTicketIngestionModule_Companion_ProvideTicketIngestionNotifier$sdk_releaseFactory(contextProvider);
  }

  /**
   * A null result from the module method throws a NullPointerException.
   */
  public static DoETicketIngestionNotifier provideTicketIngestionNotifier$sdk_release(Context context) {
    return Preconditions.checkNotNullFromProvides(SdkTicketIngestionModule.Companion.provideTicketIngestionNotifier$sdk_release(context));
  }
}
