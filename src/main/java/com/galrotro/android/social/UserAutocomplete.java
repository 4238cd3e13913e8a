/*
 * Contract for turning a query string into an observable list of user view models to suggest.
 */
package com.galrotro.android.social;

import com.galrotro.android.transfer.UserViewModel;

import java.util.List;

import rx.Observable;

public interface UserAutocomplete {
    Observable<List<UserViewModel>> lookup(final String query);
}
