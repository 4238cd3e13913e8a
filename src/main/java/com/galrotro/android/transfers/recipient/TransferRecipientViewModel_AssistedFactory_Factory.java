/*
 * Supplies TransferRecipientViewModel_AssistedFactory objects through Dagger's Factory interface.
 * The three Providers are held unchanged and passed straight into the assisted factory. get
 * delegates to newInstance, so both paths build the factory the same way. No dependency is
 * resolved here, because Provider.get is left to the assisted factory's create.
 */
package com.galrotro.android.transfers.recipient;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.social.contacts.ContactsDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferRecipientViewModel_AssistedFactory_Factory implements Factory<TransferRecipientViewModel_AssistedFactory> {
  private final Provider<CoreGalroTroApi> galroTroApiProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  public TransferRecipientViewModel_AssistedFactory_Factory(
      Provider<CoreGalroTroApi> galroTroApiProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    this.galroTroApiProvider = galroTroApiProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  /**
   * Builds a new assisted factory on every call, since nothing here keeps the previous one.
   */
  @Override
  public TransferRecipientViewModel_AssistedFactory get() {
    return newInstance(galroTroApiProvider, contactsDatabaseProvider, schedulerFactoryProvider);
  }

  /**
   * Static alternative to the constructor with no checks. A null Provider is stored as is and
   * fails only when the assisted factory later calls get on it.
   */
  public static TransferRecipientViewModel_AssistedFactory_Factory create(
      Provider<CoreGalroTroApi> galroTroApiProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    return new TransferRecipientViewModel_AssistedFactory_Factory(galroTroApiProvider, contactsDatabaseProvider, schedulerFactoryProvider);
  }

  /**
   * Lets a caller build the assisted factory straight from Providers without first creating a
   * Factory instance.
   */
  public static TransferRecipientViewModel_AssistedFactory newInstance(
      Provider<CoreGalroTroApi> galroTroApiProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    return new TransferRecipientViewModel_AssistedFactory(galroTroApiProvider, contactsDatabaseProvider, schedulerFactoryProvider);
  }
}
