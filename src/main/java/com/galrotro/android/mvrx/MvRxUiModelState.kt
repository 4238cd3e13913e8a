package com.galrotro.android.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

/**
 * The UI model an [SgMvRxFragment] built last from its view model's state.
 */
data class MvRxUiModelState<UiModel>(val uiModel: Async<UiModel> = Uninitialized) : MvRxState
