package com.galrotro.android.ui.list

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.ui.R

/**
 * Handles section footers for [ListSectionUtils.ListSectionResult]s: shows a "Load More" button or an error with
 * retry actions, and forwards the clicks to the [Delegate]
 */
class ListSectionFooterHelper(
    private val delegate: Delegate,
    private val loadMoreButtonText: String,
    private val errorButtonTextOne: String,
    private val errorButtonTextTwo: String? = null
) : ListSectionFooterView.Listener {

    /**
     * Must be assigned before any footer is built or clicked.
     */
    lateinit var sectionResults: List<ListSectionUtils.ListSectionResult>

    constructor(
        context: Context,
        delegate: Delegate,
        loadMoreButtonText: String = context.getString(R.string.sg_load_more),
        errorButtonTextOne: String = context.getString(R.string.sg_retry),
        errorButtonTextTwo: String? = null
    ) : this(delegate, loadMoreButtonText, errorButtonTextOne, errorButtonTextTwo)

    /**
     * Adds [epoxyModel] to [controller] with the state of the section at [index], if that section shows a footer.
     */
    fun addFooter(
        controller: EpoxyController,
        epoxyModel: ListSectionFooterViewModel_,
        index: Int
    ) {
        // The model is always configured, but it is only added when the section shows a footer.
        epoxyModel
            .state(stateFor(index, epoxyModel))
            .listener(this)
            .addIf(sectionResults[index].showFooter, controller)
    }

    /**
     * Returns null when the section shows no footer; the caller's listener is used instead of this
     * helper.
     */
    fun buildWrapHeightFooter(index: Int, listener: ListSectionFooterView.Listener): ListSectionFooterViewModel_? {
        return if (sectionResults[index].showFooter) {
            ListSectionFooterViewModel_()
                .state(stateFor(index, null))
                .listener(listener)
        } else null
    }

    fun buildWrapWidthFooter(index: Int, listener: ListSectionFooterView.Listener): EpoxyModel<*>? {
        return if (sectionResults[index].showFooter) {
            ListSectionFooterViewWrapWidthModel_()
                .state(stateFor(index, null))
                .listener(listener)
        } else null
    }

    /**
     * For None and Complete there is no new state, so the model's current state is reused; the
     * wrap builders pass null and get a null state.
     */
    private fun stateFor(index: Int, epoxyModel: ListSectionFooterViewModel_?): ListSectionFooterView.State? {
        val result = sectionResults[index]
        return when (val state = result.state) {
            is ListSectionState.None -> epoxyModel?.state()
            is ListSectionState.Loading -> ListSectionFooterView.State.Loading(result.id)
            is ListSectionState.Complete -> epoxyModel?.state()
            is ListSectionState.LoadMore -> ListSectionFooterView.State.LoadMore(
                id = result.id,
                buttonText = loadMoreButtonText
            )
            is ListSectionState.Error -> ListSectionFooterView.State.Error(
                id = result.id,
                message = delegate.getErrorMessageFor(result),
                buttonTextOne = errorButtonTextOne,
                buttonTextTwo = errorButtonTextTwo
            )
        }
    }

    override fun onClickActionOne(state: ListSectionFooterView.State) {
        // Clicks are matched to sections by id, not index, so a click that arrives after the list
        // changed still finds its section, and one whose section is gone is ignored.
        val result = sectionResults.firstOrNull { it.id == state.id } ?: return
        // Action one only means retry for Error and load more for LoadMore; in any other state the
        // click does nothing.
        when (result.state) {
            is ListSectionState.Error -> delegate.runErrorActionOne(result)
            is ListSectionState.LoadMore -> delegate.runLoadMoreAction(result)
            else -> Unit
        }
    }

    override fun onClickActionTwo(state: ListSectionFooterView.State) {
        val result = sectionResults.firstOrNull { it.id == state.id } ?: return
        // Unlike action one, this does not check that the section is still in Error.
        delegate.runErrorActionTwo(result)
    }

    interface Delegate {
        /**
         * The error message to be displayed
         */
        fun getErrorMessageFor(result: ListSectionUtils.ListSectionResult): String

        /**
         * Action to be taken when error button 1 is clicked
         */
        fun runErrorActionOne(result: ListSectionUtils.ListSectionResult)

        /**
         * Action to be taken when error button 2 is clicked
         */
        fun runErrorActionTwo(result: ListSectionUtils.ListSectionResult)

        /**
         * Action to be taken when load more button is clicked
         */
        fun runLoadMoreAction(result: ListSectionUtils.ListSectionResult)
    }
}
