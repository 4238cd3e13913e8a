/*
 * Suggests users from the device contacts database, and only while contacts read permission is
 * granted. lookup queries the database with the text and flattens the matches. It keeps contacts
 * having at least one email or phone, wraps each as a ContactUserViewModel, and collects them into
 * one list sorted by the view models' natural ordering. The work runs on the computation
 * scheduler, and the list is delivered on the main scheduler.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.social.contacts.Contact;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.transfer.UserViewModel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ContactsDatabaseUserAutocomplete implements UserAutocomplete {

    private final PermissionChecker permissionChecker;
    private final ContactsDatabase database;
    private final RxSchedulerFactory rxSched;

    ContactsDatabaseUserAutocomplete(PermissionChecker permissionChecker, ContactsDatabase database, RxSchedulerFactory rxSched) {
        this.permissionChecker = permissionChecker;
        this.database = database;
        this.rxSched = rxSched;
    }

    @Override public Observable<List<UserViewModel>> lookup(final String query) {
        // Permission is checked once, when lookup is called, not at subscription time. When
        // permission is missing, the chain starts empty, the database is never queried, and
        // toSortedList still emits an empty list. Mapping the true flag to the query turns the
        // permission signal into the search text. subscribeOn makes the database query start on a
        // computation thread.
        return hasPermissionOrEmpty()
                .map(hasPermission -> query)
                .flatMap(text -> database.queryForMatching(text, ContactsDatabase.SearchType.ALL))
                .flatMap(Observable::from)
                .filter(hasEmailOrPhone())
                .map(toUserViewModel())
                .cast(UserViewModel.class)
                .toSortedList()
                .subscribeOn(rxSched.computation())
                .observeOn(rxSched.main());
    }

    private Func1<Contact, Boolean> hasEmailOrPhone() {
        // && binds tighter than ||, so a contact passes when either its email list or its phone
        // list is non-null and non-empty. For example, emails null with one phone passes, while
        // both lists empty fails.
        return (Func1<Contact, Boolean>) contact ->
                contact.emails != null && !contact.emails.isEmpty() ||
                        contact.phones != null && !contact.phones.isEmpty();
    }

    Func1<Contact, ContactUserViewModel> toUserViewModel() {
        // The contact's name and image URI become the display fields, and the whole contact is
        // kept in the view model.
        return (Func1<Contact, ContactUserViewModel>) contact ->
                new ContactUserViewModel(contact.name, contact, contact.imageUri);
    }

    private Observable<Boolean> hasPermissionOrEmpty() {
        // Emitting nothing instead of false means no later operator ever receives a denied value.
        return permissionChecker.hasContactsReadPermission()
                ? Observable.just(true)
                : Observable.<Boolean>empty();
    }
}
