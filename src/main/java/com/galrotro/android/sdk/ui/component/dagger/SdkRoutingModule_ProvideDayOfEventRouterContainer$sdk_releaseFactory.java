/*
 * Assembles a DayOfEventRouterContainer from four routers: DayOfEventRouter, TransferRouter,
 * TransferAcceptRouter and TicketSaleRouter. Each comes from its own Provider and is passed, with
 * the held SdkRoutingModule, to the module's container method. get() resolves all four on every
 * call, then the static provider forwards them and rejects a null container.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory implements Factory<DayOfEventRouterContainer> {
  /**
   * Module that combines the routers; only this is held directly, while the routers arrive through
   * Providers.
   */
  private final SdkRoutingModule module;

  /**
   * Holding Providers rather than routers defers building each router until get() runs.
   */
  private final Provider<DayOfEventRouter> dayOfEventRouterProvider;

  private final Provider<TransferRouter> transferRouterProvider;

  private final Provider<TransferAcceptRouter> transferAcceptRouterProvider;

  private final Provider<TicketSaleRouter> ticketSaleRouterProvider;

  public SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory(
      SdkRoutingModule module, Provider<DayOfEventRouter> dayOfEventRouterProvider,
      Provider<TransferRouter> transferRouterProvider,
      Provider<TransferAcceptRouter> transferAcceptRouterProvider,
      Provider<TicketSaleRouter> ticketSaleRouterProvider) {
    this.module = module;
    this.dayOfEventRouterProvider = dayOfEventRouterProvider;
    this.transferRouterProvider = transferRouterProvider;
    this.transferAcceptRouterProvider = transferAcceptRouterProvider;
    this.ticketSaleRouterProvider = ticketSaleRouterProvider;
  }

  @Override
  public DayOfEventRouterContainer get() {
    // Java evaluates the four get() calls left to right, so the day-of-event router is resolved
    // first and the ticket-sale router last; any side effects in those providers happen in that
    // order.
    return provideDayOfEventRouterContainer$sdk_release(module, dayOfEventRouterProvider.get(), transferRouterProvider.get(), transferAcceptRouterProvider.get(), ticketSaleRouterProvider.get());
  }

  public static SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory create(
      SdkRoutingModule module, Provider<DayOfEventRouter> dayOfEventRouterProvider,
      Provider<TransferRouter> transferRouterProvider,
      Provider<TransferAcceptRouter> transferAcceptRouterProvider,
      Provider<TicketSaleRouter> ticketSaleRouterProvider) {
    return new SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory(module, dayOfEventRouterProvider, transferRouterProvider, transferAcceptRouterProvider, ticketSaleRouterProvider);
  }

  public static DayOfEventRouterContainer provideDayOfEventRouterContainer$sdk_release(
      SdkRoutingModule instance, DayOfEventRouter dayOfEventRouter, TransferRouter transferRouter,
      TransferAcceptRouter transferAcceptRouter, TicketSaleRouter ticketSaleRouter) {
    // The routers are forwarded in the same order as the parameters; a null container from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDayOfEventRouterContainer$sdk_release(dayOfEventRouter, transferRouter, transferAcceptRouter, ticketSaleRouter));
  }
}
