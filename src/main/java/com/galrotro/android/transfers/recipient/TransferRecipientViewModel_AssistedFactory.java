/*
 * Builds TransferRecipientViewModel instances by joining a State handed in by the caller with an
 * API client, a contacts database and a scheduler factory that come from injected Providers.
 */
package com.galrotro.android.transfers.recipient;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.social.contacts.ContactsDatabase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TransferRecipientViewModel_AssistedFactory implements TransferRecipientViewModel.Factory {
  private final Provider<CoreGalroTroApi> galroTroApi;

  private final Provider<ContactsDatabase> contactsDatabase;

  private final Provider<RxSchedulerFactory2> schedulerFactory;

  /**
   * Only Providers are stored here, so none of the three dependencies is resolved until create
   * runs.
   */
  @Inject
  public TransferRecipientViewModel_AssistedFactory(Provider<CoreGalroTroApi> galroTroApi,
      Provider<ContactsDatabase> contactsDatabase, Provider<RxSchedulerFactory2> schedulerFactory) {
    this.galroTroApi = galroTroApi;
    this.contactsDatabase = contactsDatabase;
    this.schedulerFactory = schedulerFactory;
  }

  @Override
  public TransferRecipientViewModel create(TransferRecipientViewModel.State state) {
    // Each call asks every Provider for a value at that moment. Whether two view models share one
    // API client, database or scheduler factory therefore depends on how those Providers are
    // bound.
    return new TransferRecipientViewModel(state, galroTroApi.get(), contactsDatabase.get(), schedulerFactory.get());
  }
}
