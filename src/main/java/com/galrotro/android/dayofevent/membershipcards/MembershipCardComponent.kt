/*
 * A Dagger subcomponent in view-model scope that installs MembershipCardModule and exposes this
 * feature's injector and the MvRx factory for MembershipCardViewModel.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.mvrx.dagger.ViewModelScope
import dagger.Subcomponent

@ViewModelScope
@Subcomponent(
    modules = [
        MembershipCardModule::class
    ]
)
public interface MembershipCardComponent :
    MembershipCardInjector,
    SgMvRxViewModelFactory.Injector<
        MembershipCardState,
        MembershipCardUiModel,
        MembershipCardViewModel,
        MembershipCardViewModel.Factory
        >
