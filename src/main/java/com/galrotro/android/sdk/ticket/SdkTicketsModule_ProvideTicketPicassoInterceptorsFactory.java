package com.galrotro.android.sdk.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

import java.util.List;

public final class SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory implements Factory<List<Interceptor>> {
  @Override
  public List<Interceptor> get() {
    return provideTicketPicassoInterceptors();
  }

  public static SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory create() {
    // Uses the same lazy holder: one factory instance, made on first use.
    return InstanceHolder.INSTANCE;
  }

  public static List<Interceptor> provideTicketPicassoInterceptors() {
    // Null from the module throws, but an empty list passes the check.
    return Preconditions.checkNotNullFromProvides(SdkTicketsModule.INSTANCE.provideTicketPicassoInterceptors());
  }

  private static final class InstanceHolder {
    private static final SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory INSTANCE = new SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory();
  }
}
