package com.galrotro.android.support.ui

import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment.State

/**
 * Sets the given support info on the state
 */
class SupportInfoStateUpdater(
    private val supportInfo: State.SupportInfoWrapper,
) : (State) -> State {

    /**
     * Replaces the whole wrapper; any response held by the previous wrapper is dropped.
     */
    override fun invoke(state: State): State = state.copy(
        supportInfo = supportInfo
    )

}
