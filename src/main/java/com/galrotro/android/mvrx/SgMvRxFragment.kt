package com.galrotro.android.mvrx

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import kotlin.reflect.KClass

/**
 * @constructor [recyclerViewId] Allows you to set the element ID of the recyclerview for a fragment, or null if
 * the fragment has none
 * @constructor [uiViewModelScope] Allows you to set the scope of the [MvRxUiModelViewModel] holding the UI model:
 * [Scope.FRAGMENT] scopes it to this fragment, [Scope.ACTIVITY] scopes it to the hosting activity
 */
abstract class SgMvRxFragment<State : MvRxState, UiModel, ViewModel : SgMvRxViewModel<State, UiModel>>(
    val recyclerViewId: Int? = R.id.recycler_view,
    val uiViewModelScope: Companion.Scope = Companion.Scope.FRAGMENT,
    @LayoutRes contentLayoutId: Int = 0
) : BaseMvRxFragment(contentLayoutId) {

    abstract val viewModel: ViewModel

    protected var recyclerView: EpoxyRecyclerView? = null

    /**
     * The delegate is chosen once at construction from uiViewModelScope; with ACTIVITY scope the
     * UI model survives this fragment and is shared with other fragments in the same activity.
     */
    private val uiModelViewModelDelegate: Lazy<BaseMvRxViewModel<*>> = when (uiViewModelScope) {
        Scope.FRAGMENT -> fragmentViewModel<SgMvRxFragment<State, UiModel, ViewModel>, MvRxUiModelViewModel<UiModel>, MvRxUiModelState<UiModel>>(MvRxUiModelViewModel::class as KClass<MvRxUiModelViewModel<UiModel>>)
        Scope.ACTIVITY -> activityViewModel<SgMvRxFragment<State, UiModel, ViewModel>, MvRxUiModelViewModel<UiModel>, MvRxUiModelState<UiModel>>(MvRxUiModelViewModel::class as KClass<MvRxUiModelViewModel<UiModel>>)
    }

    protected val uiModelViewModel
        /**
         * The delegate is typed loosely because the scope decides which factory creates it; the
         * cast relies on UiModel matching what this fragment stores.
         */
        @Suppress("UNCHECKED_CAST")
        get() = uiModelViewModelDelegate.value as MvRxUiModelViewModel<UiModel>

    /**
     * Called with each new [Async] UI model built from your MvRx State object.
     */
    open fun onNewUiModel(uiModel: Async<UiModel>) {
        // ignore
    }

    /**
     * @return A new [EpoxyController] based off of your [UiModel] generator.
     */
    open fun buildEpoxyController(): EpoxyController? = null

    /**
     * Effectively a cached instance of your [EpoxyController] built by [buildEpoxyController]
     */
    protected val epoxyController by lazy {
        val controller = buildEpoxyController()

        // A fragment with a RecyclerView id but no controller fails on first access, which happens
        // in onCreate.
        if (controller == null && recyclerViewId != null) {
            throw SgMvRxException("If your view has a RecyclerView, you must override buildEpoxyController(), otherwise set recyclerViewId to null in your fragment")
        }

        return@lazy controller
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restoring before any model build lets the controller reapply saved state to the models
        // it builds later; savedInstanceState is null on a first launch.
        epoxyController?.onRestoreInstanceState(savedInstanceState)

        // Only changes to uiModel reach onNewUiModel, and the subscription is tied to this
        // fragment's lifecycle.
        uiModelViewModel.selectSubscribe(
            this,
            MvRxUiModelState<UiModel>::uiModel
        ) { uiModel -> onNewUiModel(uiModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerViewId?.let {
            // A missing view with the configured id fails immediately instead of silently showing
            // an empty screen.
            recyclerView = view.findViewById(it)
                ?: throw SgMvRxException("Cannot find view with id: R.id.recycler_view, make sure your RecyclerView has the correct id, OR set recyclerViewId to null in your fragment")
        }

        epoxyController?.let { epoxyController ->
            recyclerView?.setController(epoxyController)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epoxyController?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Cancel queued async builds before the view is torn down so none runs against a fragment
        // with no view.
        epoxyController?.cancelPendingModelBuild()
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    /**
     * Builds a new UI model from the current [State], pushes it to [uiModelViewModel] and requests a new model
     * build on the [recyclerView].
     */
    @Deprecated(
        message = "Should override onNewUiModel() instead",
        level = DeprecationLevel.WARNING
    )
    override fun invalidate() {
        // The UI model is stored first so the model build requested below reads the new value from
        // uiModelViewModel.
        withState(viewModel) { state ->
            buildUiModel(viewModel, state)
        }

        recyclerView?.requestModelBuild()
    }

    /**
     * Builds the UI model for the provided MvRx [State] and stores it in [uiModelViewModel]
     */
    private fun buildUiModel(viewModel: ViewModel, state: State): Async<UiModel> {
        val uiModel = viewModel.buildUiModel(state)
        uiModelViewModel.updateState(uiModel)
        return uiModel
    }

    @Deprecated(
        message = "Should call defaultSgMvRxEpoxyController(epoxyModelBuilder) instead",
        replaceWith = ReplaceWith("defaultSgMvRxEpoxyController(epoxyModelBuilder)"),
        level = DeprecationLevel.WARNING
    )
    @Suppress("UNUSED_PARAMETER")
    fun defaultSgMvRxEpoxyController(
        viewModel: ViewModel,
        epoxyModelBuilder: EpoxyController.(Async<UiModel>) -> (List<EpoxyModel<*>>?)
    ): AsyncEpoxyController = defaultSgMvRxEpoxyController(epoxyModelBuilder)

    /**
     * A helper method when building a [AsyncEpoxyController]. The models are built by [epoxyModelBuilder] from the
     * current UI model; nothing is built while the fragment has no view.
     */
    fun defaultSgMvRxEpoxyController(
        epoxyModelBuilder: EpoxyController.(Async<UiModel>) -> (List<EpoxyModel<*>>?),
    ): AsyncEpoxyController = object : AsyncEpoxyController() {
        override fun buildModels() {
            // Models are built asynchronously, so a build can still run after the view is gone;
            // skipping it then avoids building models for a destroyed view.
            if (view == null) {
                return
            }

            val models = withState(uiModelViewModel) { state ->
                epoxyModelBuilder(state.uiModel)
            }

            // A null list from the builder adds no models, leaving the list empty for this build.
            models?.let { add(it) }
        }
    }

    companion object {
        enum class Scope {
            FRAGMENT,
            ACTIVITY,
        }

        /**
         * The message is required, so every SgMvRxException explains which setting to change.
         */
        data class SgMvRxException internal constructor(override val message: String) : Throwable(message)
    }
}
