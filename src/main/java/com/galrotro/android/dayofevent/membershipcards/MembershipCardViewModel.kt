/*
 * Drives the membership card screen by subscribing at creation to the repository stream for the
 * card id held in state. Each DayOfEventData emission is mapped to an Async and stored in state.
 * buildUiModel then hands the state to MembershipCardUiModelFactory. The companion finds the
 * MembershipCardComponent by searching the fragment chain, its host and the activity. It builds
 * the initial state from values read through MembershipCardBottomSheetFragment.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.membershipcards.inject.MembershipCardHost
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.utilities.exhaustive
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class MembershipCardViewModel @AssistedInject constructor(
    @Assisted initialState                  : MembershipCardState,
                    val repository          : MembershipCardsRepository,
                    val schedulerFactory    : RxSchedulerFactory2
) : SgMvRxViewModel<MembershipCardState, MembershipCardUiModel>(initialState) {

    init {
        // load runs once, at construction. disposeOnClear ties the subscription's lifetime to the
        // ViewModel being cleared.
        load()
    }

    override fun buildUiModel(state: MembershipCardState): Async<MembershipCardUiModel> =
        MembershipCardUiModelFactory.from(state)

    /**
     * A null membershipCardId is still requested, passed as an empty string rather than skipped.
     */
    fun load() = withState { state ->
        repository
            .observeData(eventId = state.membershipCardId.orEmpty())
            .observeOn(schedulerFactory.api())
            .map { response ->
                when (response) {
                    is DayOfEventData.Loading -> Loading<MembershipCardsResponse>()
                    is DayOfEventData.Error   -> Fail<MembershipCardsResponse>(response.throwable)
                    is DayOfEventData.Content -> Success(response()!!)
                }.exhaustive
            }
            .subscribe { membershipCardsRequest ->
                setState { copy(membershipCardsResponse = membershipCardsRequest) }
            }
            .disposeOnClear()
    }

    /**
     * Dagger generates this factory, so initialState is supplied at runtime while repository and
     * schedulerFactory are injected.
     */
    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<MembershipCardState, MembershipCardUiModel, MembershipCardViewModel> {
        override fun create(initialState: MembershipCardState): MembershipCardViewModel
    }

    companion object : SgMvRxViewModelFactory<MembershipCardState, MembershipCardUiModel, MembershipCardViewModel, MembershipCardComponent, Factory>(
        true,
        { viewModelContext ->
            if (viewModelContext is FragmentViewModelContext) {
                // Only a MembershipCardHost component in the fragment chain is taken. The host's
                // or activity's component is taken as found, so the cast below throws
                // ClassCastException if it is not a MembershipCardHost.
                val fragment = viewModelContext.fragment

                // Look through the fragment and its parents, then the host, then the activity for the component
                val component = generateSequence(fragment) { it.parentFragment }
                    .mapNotNull { (it as? ComponentProvider<*>)?.component }
                    .firstOrNull { it is MembershipCardHost }
                    ?: (fragment.host as? ComponentProvider<*>)?.component
                    ?: (fragment.activity as? ComponentProvider<*>)?.component

                // If no provider is found, this throws IllegalArgumentException naming the
                // fragment.
                requireNotNull(component) {
                    "Some containing object (Fragment parent(s) or Activity of $fragment must implement ${MembershipCardHost::class.simpleName}"
                }

                (component as MembershipCardHost).membershipCardComponent()
            } else {
                (viewModelContext.activity as MembershipCardHost).membershipCardComponent()
            }
        }
    ) {
        override fun initialState(viewModelContext: ViewModelContext, injector: MembershipCardComponent): MembershipCardState {
            // Outside a fragment context, fragment is null and both getters receive null.
            val fragment = (viewModelContext as? FragmentViewModelContext)?.fragment

            return MembershipCardState(
                membershipCardPointerData = MembershipCardBottomSheetFragment.getMyTicketsCard(fragment),
                membershipCardId = MembershipCardBottomSheetFragment.getMembershipCardId(fragment)
            )
        }
    }
}
