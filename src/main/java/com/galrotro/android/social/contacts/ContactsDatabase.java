/*
 * Contract for contact lookups: a filtered search whose SearchType chooses which fields match, and
 * a single-contact read from a provider URI.
 */
package com.galrotro.android.social.contacts;

import android.net.Uri;

import java.util.List;

import rx.Observable;

public interface ContactsDatabase {
  public enum SearchType {
    ALL, EMAIL, NAME, EMAIL_OR_NAME, PHONE
  }

  Observable<List<Contact>> queryForMatching(final String filter,
      ContactsDatabase.SearchType searchType);

  Observable<Contact> queryByUri(final Uri providerUri);
}
