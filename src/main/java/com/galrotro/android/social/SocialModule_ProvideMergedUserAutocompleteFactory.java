/*
 * Supplies the UserAutocomplete binding by resolving the GalroTro and contacts autocomplete
 * providers. It passes both to SocialModule.provideMergedUserAutocomplete and rejects a null
 * result. create() is equivalent to calling the constructor.
 */
package com.galrotro.android.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvideMergedUserAutocompleteFactory implements Factory<UserAutocomplete> {
  private final SocialModule module;

  private final Provider<GalroTroUserAutocomplete> galrotroProvider;

  /**
   * Together with galrotroProvider, this supplies the two sources the merged lookup combines.
   */
  private final Provider<ContactsDatabaseUserAutocomplete> contactsProvider;

  public SocialModule_ProvideMergedUserAutocompleteFactory(SocialModule module,
      Provider<GalroTroUserAutocomplete> galrotroProvider,
      Provider<ContactsDatabaseUserAutocomplete> contactsProvider) {
    this.module = module;
    this.galrotroProvider = galrotroProvider;
    this.contactsProvider = contactsProvider;
  }

  @Override
  public UserAutocomplete get() {
    // Both providers are resolved on every call, and the module is called again each time, since
    // no result is cached here.
    return provideMergedUserAutocomplete(module, galrotroProvider.get(), contactsProvider.get());
  }

  public static SocialModule_ProvideMergedUserAutocompleteFactory create(SocialModule module,
      Provider<GalroTroUserAutocomplete> galrotroProvider,
      Provider<ContactsDatabaseUserAutocomplete> contactsProvider) {
    return new SocialModule_ProvideMergedUserAutocompleteFactory(module, galrotroProvider, contactsProvider);
  }

  public static UserAutocomplete provideMergedUserAutocomplete(SocialModule instance,
      Object galroTroAutocomplete,
      Object contactsAutocomplete) {
    // The parameters are typed Object and cast back, so callers must pass a
    // GalroTroUserAutocomplete and a ContactsDatabaseUserAutocomplete, or a ClassCastException is
    // thrown. A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMergedUserAutocomplete((GalroTroUserAutocomplete) galroTroAutocomplete, (ContactsDatabaseUserAutocomplete) contactsAutocomplete));
  }
}
