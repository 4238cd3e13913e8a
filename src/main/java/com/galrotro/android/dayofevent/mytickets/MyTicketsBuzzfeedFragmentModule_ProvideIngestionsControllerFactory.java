/*
 * Builds a MyTicketsIngestionsController on each get() by pulling a CoreGalroTroApi and a
 * CrashReporter from their providers and passing them to the module's provideIngestionsController.
 * The static create and provideIngestionsController helpers let a Dagger component build the
 * factory or call the module directly with ready-made dependencies. In both paths a null result
 * from the module becomes an exception rather than being returned.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory implements Factory<MyTicketsIngestionsController> {
  private final MyTicketsBuzzfeedFragmentModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory(
      MyTicketsBuzzfeedFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public MyTicketsIngestionsController get() {
    // Both providers are asked again on every call and nothing is cached here, so whether
    // dependencies are shared depends on how those providers are scoped.
    return provideIngestionsController(module, coreGalroTroApiProvider.get(), crashReporterProvider.get());
  }

  public static MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory create(
      MyTicketsBuzzfeedFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory(module, coreGalroTroApiProvider, crashReporterProvider);
  }

  public static MyTicketsIngestionsController provideIngestionsController(
      MyTicketsBuzzfeedFragmentModule instance, CoreGalroTroApi coreGalroTroApi,
      CrashReporter crashReporter) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideIngestionsController(coreGalroTroApi, crashReporter));
  }
}
