/*
 * Declares a reactive store for autocomplete DTOs: a stream of non-expired entries, adding one
 * while trimming expired ones, deleting one, and deleting all.
 */
package com.galrotro.android.db.history.search

import com.galrotro.android.db.history.AutocompleteDTO
import io.reactivex.Observable
import io.reactivex.Single

interface RecentSearchesDTOStore {

    fun observeNonExpiredAutocompletes(): Observable<List<AutocompleteDTO<*>>>

    /**
     * Returns the list stream rather than a count, unlike both delete methods.
     */
    fun addAutocompleteAndTrimExpired(autocompleteDTO: AutocompleteDTO<*>): Observable<List<AutocompleteDTO<*>>>

    fun deleteSearchAutocomplete(autocompleteDTO: AutocompleteDTO<*>): Observable<Int>

    fun deleteAllSearchAutocomplete(): Single<Int>
}
