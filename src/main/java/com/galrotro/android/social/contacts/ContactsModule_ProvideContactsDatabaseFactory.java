/*
 * Each get() takes a Context from contextProvider and passes it, with the held ContactsModule, to
 * the static provideContactsDatabase. That method calls the module and throws through
 * Preconditions.checkNotNullFromProvides if the module returns null. The factory keeps no
 * ContactsDatabase itself, so whether one instance is reused depends on the module or on how the
 * component scopes this binding.
 */
package com.galrotro.android.social.contacts;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the contacts database, built from the application context.
 */
public final class ContactsModule_ProvideContactsDatabaseFactory implements Factory<ContactsDatabase> {
  private final ContactsModule module;

  private final Provider<Context> contextProvider;

  public ContactsModule_ProvideContactsDatabaseFactory(ContactsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsDatabase get() {
    return provideContactsDatabase(module, contextProvider.get());
  }

  public static ContactsModule_ProvideContactsDatabaseFactory create(ContactsModule module,
      Provider<Context> contextProvider) {
    return new ContactsModule_ProvideContactsDatabaseFactory(module, contextProvider);
  }

  public static ContactsDatabase provideContactsDatabase(ContactsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactsDatabase(context));
  }
}
