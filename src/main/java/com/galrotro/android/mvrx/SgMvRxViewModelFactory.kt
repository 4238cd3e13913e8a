package com.galrotro.android.mvrx

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.dagger.GalroTroDaggerUtils

import kotlin.DeprecationLevel

/**
 * The factory used to create [SgMvRxViewModel]s
 *
 * @param useSubcomponent When true, the MvRx subcomponent will be used to inject the `viewModelFactory`.
 * Otherwise, the main component will be used
 * @param injectorProvider Optional provider which returns the [Injector] to use when injecting; when it returns
 * null, the parent activity's [MvRxComponentProvider] is used
 */
open class SgMvRxViewModelFactory<
    State : MvRxState,
    UiModel,
    ViewModel : SgMvRxViewModel<State, UiModel>,
    Injector : SgMvRxViewModelFactory.Injector<State, UiModel, ViewModel, Factory>,
    Factory : SgMvRxViewModel.Factory<State, UiModel, ViewModel>
    > (
    private val useSubcomponent: Boolean = true,
    private val injectorProvider: (ViewModelContext) -> Injector? = { null }
) : MvRxViewModelFactory<ViewModel, State> {

    /**
     * Resolves the [Injector] for this context.
     *
     * With a subcomponent, the [injectorProvider] is asked first, then the parent activity, which must implement
     * [MvRxComponentProvider]. Otherwise the main component is used. A failed cast is wrapped in a
     * [MvRxViewModelFactoryError] with a more helpful message.
     */
    protected val ViewModelContext.injector: Injector
        get() {
            // An unchecked cast to Injector or MvRxComponentProvider fails here as
            // ClassCastException when the activity or component is the wrong type.
            try {
                return when {
                    // The provider is asked first; only when it returns null is the activity cast
                    // and asked for its subcomponent.
                    useSubcomponent -> injectorProvider(this)
                        ?: (activity as MvRxComponentProvider<Injector>).provideMvRxComponent()

                    else -> GalroTroDaggerUtils.getMainComponent(activity, COMPONENT_NAME) as Injector
                }

            } catch (e: ClassCastException) {
                // Rethrown with a message naming the required MvRxComponentProvider, since the
                // bare cast error does not say what to implement.
                throw MvRxViewModelFactoryError(e)
            }
        }

    // Hidden at error level so subclasses override the three-argument create, which receives the
    // already resolved injector.
    @Deprecated(message = "Should use SgMvRxViewModelFactory#create instead", level = DeprecationLevel.ERROR)
    final override fun create(viewModelContext: ViewModelContext, state: State): ViewModel {
        // Resolves the injector on every call, so a missing provider surfaces at view model
        // creation.
        return create(viewModelContext, state, viewModelContext.injector)
    }

    /** Should call `injector.getMyViewModelFactory()` and return `create(state)` */
    open fun create(viewModelContext: ViewModelContext, state: State, injector: Injector): ViewModel {
        // Default path: the injector's factory builds the view model from the given state.
        return injector.factory.create(state)
    }

    // Also hidden at error level; subclasses override the injector-taking variant instead.
    @Deprecated(message = "Should use SgMvRxViewModelFactory#initialState instead", level = DeprecationLevel.ERROR)
    final override fun initialState(viewModelContext: ViewModelContext): State? {
        return initialState(viewModelContext, viewModelContext.injector)
    }

    open fun initialState(viewModelContext: ViewModelContext, injector: Injector): State? {
        // By default ignores the injector and falls back to MvRx's own initial-state lookup; null
        // lets MvRx use its default.
        return super.initialState(viewModelContext)
    }

    /**
     * The interface used to hold the ViewModelFactory needed by [create]
     *
     * When using a subcomponent, `GalroTroComponent` should implement this interface
     *
     */
    interface Injector<
        State : MvRxState,
        UiModel,
        ViewModel : SgMvRxViewModel<State, UiModel>,
        Factory : SgMvRxViewModel.Factory<State, UiModel, ViewModel>
        > {
        val factory: Factory
    }

    companion object {
        /**
         * Key passed to the main component lookup when no subcomponent is used.
         */
        const val COMPONENT_NAME = "SgMvRxViewModelFactory"

        data class MvRxViewModelFactoryError(override val cause: Throwable) : RuntimeException(
            "Parent Activities of an MvRxViewModel must implement `MvRxComponentProvider<T>` for a given `Subcomponent` T",
            cause
        )
    }
}
