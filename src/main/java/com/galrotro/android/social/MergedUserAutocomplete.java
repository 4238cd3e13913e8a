/*
 * Answers a query by running the GalroTro lookup and the contacts lookup together. Each source's
 * single list is flattened into items, and all items are collected into one list. An empty query
 * returns an empty list at once without calling either source.
 */
package com.galrotro.android.social;

import com.galrotro.android.transfer.UserViewModel;
import com.galrotro.java.util.SgTextUtils;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Combines GalroTro and contacts suggestions into one list, GalroTro first only when its items
 * arrive first.
 */
class MergedUserAutocomplete implements UserAutocomplete {

    private final GalroTroUserAutocomplete galrotroAutocomplete;
    private final ContactsDatabaseUserAutocomplete contactsAutocomplete;

    MergedUserAutocomplete(
            GalroTroUserAutocomplete galrotroAutocomplete, ContactsDatabaseUserAutocomplete contactsAutocomplete
    ) {
        this.galrotroAutocomplete = galrotroAutocomplete;
        this.contactsAutocomplete = contactsAutocomplete;
    }

    @Override public Observable<List<UserViewModel>> lookup(String query) {
        if (SgTextUtils.isEmpty(query)) { return Observable.just(Collections.emptyList()); }

        // With mergeDelayError, a failure in one source does not cut off the other's items, but
        // the error still ends the merged stream afterwards. In that case toList emits the error,
        // not a partial list.
        return Observable.mergeDelayError(queryGalroTro(query), queryContacts(query)).toList();
    }

    private Observable<UserViewModel> queryContacts(String query) {
        return contactsAutocomplete
                .lookup(query)
                .flatMap(Observable::from);
    }

    private Observable<UserViewModel> queryGalroTro(String query) {
        return galrotroAutocomplete
                .lookup(query)
                .flatMap(Observable::from);
    }
}
