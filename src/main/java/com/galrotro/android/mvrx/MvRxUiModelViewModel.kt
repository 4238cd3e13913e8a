package com.galrotro.android.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel

/**
 * Keeps an [SgMvRxFragment]'s UI model, scoped to the fragment or to its activity.
 */
class MvRxUiModelViewModel<UiModel>(
    initialState: MvRxUiModelState<UiModel>
) : BaseMvRxViewModel<MvRxUiModelState<UiModel>>(initialState, debugMode = false) {

    /**
     * setState is queued, so the new uiModel cannot be read right after this returns.
     */
    fun updateState(uiModel: Async<UiModel>) = setState { copy(uiModel = uiModel) }
}
