/*
 * Converts generic list widget items into Epoxy row models, either as a full list or as a preview
 * of at most three rows plus a flag saying more exist. Both public entry points start with a fresh
 * mutable list and hand it to one private recursive converter. That converter appends one row
 * model per RowItem and descends into nested ListItems.
 */
package com.galrotro.android.dayofevent.widgets.genericlist

import androidx.annotation.CheckResult
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListView.Companion.GenericListViewModel

object GenericListContentEpoxyTransformer {
    @CheckResult
    fun convert(
        items: List<WidgetsResponse.Widget.GenericList.Item>,
        rowListener: GenericContentActionView.Listener,
        context: GenericContentContext = GenericContentContext.GenericListRow(),
    ): GenericListViewModel {
        val modelItems: MutableList<EpoxyModel<*>> = mutableListOf()
        convert(
            items = items,
            rowListener,
            context,
            models = modelItems,
        )

        // For example, 5 models give rows 0–2 and hasBottomSheetItems true, while exactly 3 give
        // all three rows and false, so the flag only marks models beyond the preview.
        val rowItems = modelItems.take(3)
        val hasBottomSheetItems = modelItems.size > 3
        return GenericListViewModel(rowItems, hasBottomSheetItems)
    }

    @CheckResult
    fun convertToEpoxyModels(
        items: List<WidgetsResponse.Widget.GenericList.Item>,
        rowListener: GenericContentActionView.Listener,
        context: GenericContentContext = GenericContentContext.GenericListRow(),
    ): List<EpoxyModel<*>> {
        val models: MutableList<EpoxyModel<*>> = mutableListOf()
        convert(
            items = items,
            rowListener,
            context,
            models = models,
        )

        return models
    }

    // A nested list replaces the remaining items of the current list
    private fun convert(
        items: List<WidgetsResponse.Widget.GenericList.Item>,
        listener: GenericContentActionView.Listener,
        context: GenericContentContext,
        models: MutableList<EpoxyModel<*>>,
    ) {
        items.forEachIndexed { index, item ->
            when (item) {
                is WidgetsResponse.Widget.GenericList.Item.ListItem -> {
                    // This return exits the whole function from inside the inline forEachIndexed,
                    // so once the nested items are converted, no later sibling in this list is
                    // visited.
                    return convert(item.items, listener, context, models = models)
                }
                is WidgetsResponse.Widget.GenericList.Item.RowItem -> {
                    val model = GenericListRowItemViewModel_()
                        .contentContext(context)
                        .listener(listener)
                        .onUnbind { _, view -> view.onUnbind() }
                        .id(ID_PREFIX_ROW_ITEM, models.size.toLong())
                        .data(item.value)

                    models.add(model)
                }
            }
        }
    }

    private const val ID_PREFIX_ROW_ITEM: String = "genericList"
}
