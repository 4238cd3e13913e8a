package com.galrotro.android.support.ui

import com.airbnb.mvrx.Async
import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment.State

/**
 * Stores the fetched support info response in the state
 */
object SupportInfoResponseReducer : (State, Async<SupportInfoResponse>) -> State  {

    /**
     * Precondition: state.supportInfo must already be a SupportInfoFromResponse, otherwise the
     * cast throws ClassCastException before any copy happens.
     */
    override fun invoke(state: State, supportInfoResponseAsync: Async<SupportInfoResponse>): State =
        state.copy(
            // update the response of the fetch into the "SupportInfo" field
            // this throws if the field is not a SupportInfoFromResponse
            supportInfo = (state.supportInfo as State.SupportInfoWrapper.SupportInfoFromResponse)
                .copy(async = supportInfoResponseAsync)
        )

}
