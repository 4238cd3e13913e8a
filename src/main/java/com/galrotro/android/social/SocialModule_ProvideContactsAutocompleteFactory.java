/*
 * Supplies ContactsDatabaseUserAutocomplete to the dependency graph. The factory holds providers
 * for the permission checker, contacts database and scheduler factory, and resolves them in get().
 * It then passes them to SocialModule.provideContactsAutocomplete through a static method that
 * rejects a null result. create() builds the factory as the constructor would.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.social.contacts.ContactsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvideContactsAutocompleteFactory implements Factory<ContactsDatabaseUserAutocomplete> {
  private final SocialModule module;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  public SocialModule_ProvideContactsAutocompleteFactory(SocialModule module,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    this.module = module;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.schedProvider = schedProvider;
  }

  @Override
  public ContactsDatabaseUserAutocomplete get() {
    // Providers are resolved in the module method's order on every call. This class itself caches
    // nothing, even though the module method is annotated @Singleton.
    return provideContactsAutocomplete(module, permissionCheckerProvider.get(), contactsDatabaseProvider.get(), schedProvider.get());
  }

  public static SocialModule_ProvideContactsAutocompleteFactory create(SocialModule module,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    return new SocialModule_ProvideContactsAutocompleteFactory(module, permissionCheckerProvider, contactsDatabaseProvider, schedProvider);
  }

  public static ContactsDatabaseUserAutocomplete provideContactsAutocomplete(SocialModule instance,
      PermissionChecker permissionChecker, ContactsDatabase database,
      RxSchedulerFactory rxSched) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so the
    // autocomplete returned is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideContactsAutocomplete(permissionChecker, database, rxSched));
  }
}
