/*
 * Builds GalroTroImpl instances for Dagger from seven client Providers covering OAuth, users,
 * tickets, transfers, sales, payouts and transactions. The container calls create once with the
 * Providers, then calls get each time a GalroTroImpl is needed. get pulls one value from each
 * Provider and hands them to newInstance, which calls the constructor directly. newInstance is
 * static and needs no factory, so it can also be called with client values already at hand.
 */
package com.galrotro.android.sdk.api.impl;

import com.galrotro.android.contract.TransactionsClient;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.payout.PayoutClient;
import com.galrotro.android.sdk.sale.SaleClient;
import com.galrotro.android.sdk.ticket.TicketClient;
import com.galrotro.android.sdk.transfer.TransferClient;
import com.galrotro.android.sdk.user.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GalroTroImpl. It holds one Provider per constructor argument, so each get()
 * builds a fresh GalroTroImpl unless a scope wraps this factory.
 */
public final class GalroTroImpl_Factory implements Factory<GalroTroImpl> {
  /**
   * Providers are held rather than their values, so every get asks them again. Whether that
   * returns a shared or a fresh client depends on how each Provider is scoped.
   */
  private final Provider<OAuthClient> oAuthClientProvider;

  private final Provider<UserClient> userClientProvider;

  private final Provider<TicketClient> ticketClientProvider;

  private final Provider<TransferClient> transferClientProvider;

  private final Provider<SaleClient> saleClientProvider;

  private final Provider<PayoutClient> payoutClientProvider;

  private final Provider<TransactionsClient> transactionsClientProvider;

  public GalroTroImpl_Factory(Provider<OAuthClient> oAuthClientProvider,
      Provider<UserClient> userClientProvider, Provider<TicketClient> ticketClientProvider,
      Provider<TransferClient> transferClientProvider, Provider<SaleClient> saleClientProvider,
      Provider<PayoutClient> payoutClientProvider,
      Provider<TransactionsClient> transactionsClientProvider) {
    this.oAuthClientProvider = oAuthClientProvider;
    this.userClientProvider = userClientProvider;
    this.ticketClientProvider = ticketClientProvider;
    this.transferClientProvider = transferClientProvider;
    this.saleClientProvider = saleClientProvider;
    this.payoutClientProvider = payoutClientProvider;
    this.transactionsClientProvider = transactionsClientProvider;
  }

  @Override
  public GalroTroImpl get() {
    // Provider values are fetched in the constructor's parameter order, OAuth first and
    // transactions last. A Provider that throws stops the build before any GalroTroImpl exists.
    return newInstance(oAuthClientProvider.get(), userClientProvider.get(), ticketClientProvider.get(), transferClientProvider.get(), saleClientProvider.get(), payoutClientProvider.get(), transactionsClientProvider.get());
  }

  public static GalroTroImpl_Factory create(Provider<OAuthClient> oAuthClientProvider,
      Provider<UserClient> userClientProvider, Provider<TicketClient> ticketClientProvider,
      Provider<TransferClient> transferClientProvider, Provider<SaleClient> saleClientProvider,
      Provider<PayoutClient> payoutClientProvider,
      Provider<TransactionsClient> transactionsClientProvider) {
    // Only wraps the Providers; nothing is resolved until get is called.
    return new GalroTroImpl_Factory(oAuthClientProvider, userClientProvider, ticketClientProvider, transferClientProvider, saleClientProvider, payoutClientProvider, transactionsClientProvider);
  }

  public static GalroTroImpl newInstance(OAuthClient oAuthClient, UserClient userClient,
      TicketClient ticketClient, TransferClient transferClient, SaleClient saleClient,
      PayoutClient payoutClient, TransactionsClient transactionsClient) {
    // Arguments are passed through unchanged and unchecked, in the constructor's parameter order.
    return new GalroTroImpl(oAuthClient, userClient, ticketClient, transferClient, saleClient, payoutClient, transactionsClient);
  }
}
