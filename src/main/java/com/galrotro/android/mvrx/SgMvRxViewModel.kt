/*
 * Base view model that keeps MvRx state and has subclasses map each state to an asynchronous UI
 * model through buildUiModel. Its executeOnSuccess helpers run Rx streams so that only successful
 * results change state. Subclasses are created through a Factory that takes the initial state.
 */
package com.galrotro.android.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxStateStore
import com.airbnb.mvrx.RealMvRxStateStore
import com.airbnb.mvrx.Success
import com.galrotro.android.environment.SGEnvironment

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

abstract class SgMvRxViewModel<State : MvRxState, UiModel>(
        initialState: State,
        debugMode: Boolean = SGEnvironment.validateMvRxViewModels,
        stateStore: MvRxStateStore<State> = RealMvRxStateStore(initialState)
) : BaseMvRxViewModel<State>(initialState, debugMode, stateStore) {

    init {
        // State changes are logged only in debug mode, which defaults to the environment's
        // validateMvRxViewModels flag.
        if (debugMode) logStateChanges()
    }

    abstract fun buildUiModel(state: State): Async<UiModel>

    fun <T> Observable<T>.executeOnSuccess(
            stateReducer: (State, Success<T>) -> State
    ): Disposable {
        // Loading and failure emissions return the current state unchanged, so stateReducer only
        // ever sees a Success.
        return execute { async ->
            if (async is Success) stateReducer(this, async)
            else this
        }
    }

    fun <T> Single<T>.executeOnSuccess(
            stateReducer: (State, Success<T>) -> State
    ): Disposable {
        return execute { async ->
            if (async is Success) stateReducer(this, async)
            else this
        }
    }

    interface Factory<State : MvRxState, UiModel, ViewModel : SgMvRxViewModel<State, UiModel>> {
        fun create(initialState: State): ViewModel
    }
}
