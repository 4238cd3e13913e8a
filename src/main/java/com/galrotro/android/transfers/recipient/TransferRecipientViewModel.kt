/*
 * Turns a typed recipient query into grouped transfer suggestions for an MvRx screen. Queries
 * posted through postQuery pass through a debounced relay into fetchSuggestions, which zips a
 * server suggestion call with a local contacts search and writes the merged result into State. A
 * request counter shared between these calls keeps a slower, older response from overwriting a
 * newer one. The companion factory finds the injection component by walking up the fragment tree
 * before falling back to the fragment host and then the activity, and it seeds State from the
 * fragment arguments.
 */
package com.galrotro.android.transfers.recipient

import android.util.Patterns
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.social.contacts.Contact
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent
import com.galrotro.android.transfers.recipient.inject.TransferRecipientHost
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.utilities.isNotNullOrBlank
import java.util.concurrent.TimeUnit
import rx.Single

class TransferRecipientViewModel(
    initialState: State,
    private val galroTroApi: CoreGalroTroApi,
    private val contactsDatabase: ContactsDatabase,
    private val schedulerFactory: RxSchedulerFactory2
) : SgMvRxViewModel<TransferRecipientViewModel.State, TransferRecipientViewModel.UiModel>(initialState) {

    private val queryRelay = BehaviorRelay.create<String>()

    @Volatile
    private var latestRequest = 0

    override fun buildUiModel(state: State): Async<UiModel> {
        return Success(UiModel(state.suggestions))
    }

    init {
        queryRelay
            .startWith("")
            .debounce(100L, TimeUnit.MILLISECONDS)
            .subscribe { query ->
                fetchSuggestions(query)
            }
    }

    fun postQuery(query: String) {
        queryRelay.call(query)
    }

    private fun fetchSuggestions(query: String): Unit {
        // Each call claims the next number; if calls 1 and 2 overlap and call 1 finishes last, its
        // check 1 == 2 fails and its result is dropped.
        val request = ++latestRequest
        val userSuggestionsResponse = galroTroApi.userSuggestions(query)
        val localContacts = when {
            // A blank query skips the database search because the blank branch of the zip never
            // reads contacts.
            query.isBlank() -> Single.just(emptyList<Recipient.Local>())
            else -> contactsDatabase
                .queryForMatching(query, ContactsDatabase.SearchType.ALL)
                .map { it.mapContacts() }
                .onErrorReturn { emptyList() }
                .toSingle()
        }

        val suggestions = Single.zip(userSuggestionsResponse, localContacts) { response, contacts ->
            when {
                // With no query, only the server's friends are shown, as recents, and strangers
                // are ignored.
                query.isBlank() -> Suggestions(
                    recents = response.suggestions?.friends.orEmpty().map(Recipient::User)
                )
                else -> Suggestions(
                    parsed = query.parseRecipient(),
                    contacts = contacts,
                    friends = response.suggestions?.friends.orEmpty().map(Recipient::User),
                    strangers = response.suggestions?.strangers.orEmpty().map(Recipient::User)
                )
            }
        }
        suggestions
            .toV2()
            .subscribeOn(schedulerFactory.api())
            .execute {
                // Loading states, failures and stale responses return the state unchanged, so the
                // previous suggestions stay on screen.
                if (it is Success && request == latestRequest) {
                    copy(suggestions = it() ?: Suggestions())
                } else {
                    this
                }
            }
    }

    private fun String.parseRecipient(): Recipient = when {
        Patterns.EMAIL_ADDRESS.matcher(this).matches() -> Recipient.Email(this)
        Patterns.PHONE.matcher(this).matches() -> Recipient.Phone(this)
        else -> Recipient.None
    }

    /**
     * A contact with two phone numbers and one email expands to three entries, phones first; blank
     * values are skipped.
     */
    private fun List<Contact>.mapContacts(): List<Recipient.Local> = flatMap { contact ->
        contact.phones
            .filter { it.isNotNullOrBlank() }
            .map { displayText ->
                Recipient.Local.Phone(contact.id, contact.imageUri, contact.name, displayText)
            } + contact.emails
            .filter { it.isNotNullOrBlank() }
            .map { displayText ->
                Recipient.Local.Email(contact.id, contact.imageUri, contact.name, displayText)
            }
    }

    data class UiModel(
        val suggestions: Suggestions
    )

    data class Suggestions(
        val parsed: Recipient = Recipient.None,
        val recents: List<Recipient.User> = emptyList(),
        val contacts: List<Recipient.Local> = emptyList(),
        val friends: List<Recipient.User> = emptyList(),
        val strangers: List<Recipient.User> = emptyList()
    ) {
        /**
         * Recents are not counted, so the state from a blank query always reports false here.
         */
        val hasQueryResults = parsed !is Recipient.None || contacts.isNotEmpty() || friends.isNotEmpty() || strangers.isNotEmpty()
    }

    data class State(
        val eventId: Long,
        val ticketIds: Set<String>,
        val suggestions: Suggestions
    ) : MvRxState

    interface Factory : SgMvRxViewModel.Factory<State, UiModel, TransferRecipientViewModel> {
        override fun create(initialState: State): TransferRecipientViewModel
    }

    companion object : SgMvRxViewModelFactory<State, UiModel, TransferRecipientViewModel, TransferRecipientComponent, Factory>(true, {
        when (it) {
            is FragmentViewModelContext -> {
                val fragment = it.fragment
                // Look for a host component in the parent fragments first, then in the fragment's host and activity
                var component: Any? = null
                var current: Fragment? = fragment
                // The walk stops at the first fragment whose component is a TransferRecipientHost;
                // fragments that are not ComponentProviders are passed over.
                while (current != null) {
                    val candidate = (current as? ComponentProvider<*>)?.component
                    if (candidate is TransferRecipientHost) {
                        component = candidate
                        break
                    }
                    current = current?.parentFragment
                }
                // The host and activity fallbacks accept any component without checking its type;
                // a wrong type only fails at the cast below.
                if (component == null) {
                    component = (fragment.host as? ComponentProvider<*>)?.component
                }
                if (component == null) {
                    component = (fragment.activity as? ComponentProvider<*>)?.component
                }
                // Throws IllegalArgumentException when no fragment, host or activity supplies a
                // component.
                requireNotNull(component) {
                    "Some containing object (Fragment parent(s) or Activity of $fragment must implement ${TransferRecipientHost::class.simpleName}"
                }
                (component as TransferRecipientHost).transferRecipientComponent()
            }
            else -> (it.activity as TransferRecipientHost).transferRecipientComponent()
        }
    }) {
        override fun initialState(viewModelContext: ViewModelContext, injector: TransferRecipientComponent): State {
            val arguments: TransferRecipientFragment.Args = viewModelContext.args()
            return State(arguments.eventId, arguments.ticketIds, Suggestions())
        }
    }
}
