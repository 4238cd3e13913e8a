/*
 * Dagger module that binds ContactsDatabase to one AndroidContactsDatabase per component, built
 * with the context named application_context.
 */
package com.galrotro.android.social.contacts;

import android.content.Context;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ContactsModule {

  @Provides
  @Singleton
  ContactsDatabase provideContactsDatabase(@Named("application_context") Context context) {
    return new AndroidContactsDatabase(context);
  }
}
