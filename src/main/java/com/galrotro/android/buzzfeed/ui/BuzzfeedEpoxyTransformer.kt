package com.galrotro.android.buzzfeed.ui

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

/**
 * Recursive Epoxy-izer
 *
 * Nested buzzfeed models get added into the root model list
 */
public class BuzzfeedEpoxyTransformer<Response : BuzzfeedResponse, Input : Any, State : Any>(private val listener: Listener<Response, Input, State>) {

    /**
     * Callbacks that turn each content item into Epoxy models appended to one shared list.
     */
    public interface Listener<Response : BuzzfeedResponse, Input : Any, State : Any> {
        /**
         * Return true to take over the vertical list, which skips building its children.
         */
        public fun startVerticalList(models: MutableList<EpoxyModel<out Any>>, rootResponseContent: BuzzfeedContentList<*, *>, output: BuzzfeedOutput<Response, Input, State>): Boolean
        public fun endVerticalList(models: MutableList<EpoxyModel<out Any>>, buzzfeedContentList: BuzzfeedContentList<*, *>, innerOutput: BuzzfeedOutput<Response, Input, State>?)
        public fun addModel(rootOutput: BuzzfeedOutput<Response, Input, State>, excludedContentIds: Set<String>, models: MutableList<EpoxyModel<out Any>>, innerOutput: BuzzfeedOutput<Response, Input, State>?, content: BuzzfeedContent<out com.galrotro.android.buzzfeed.model.BuzzfeedDataTypeEnum, out com.galrotro.android.buzzfeed.model.BuzzfeedStyleTypeEnum>)
    }

    /**
     * Builds a fresh list on each call; nested vertical list models are flattened into it in
     * order.
     */
    public fun buildModels(output: BuzzfeedOutput<Response, Input, State>, excludedContentIds: Set<String> = setOf()): List<EpoxyModel<out Any>> {
        val models = mutableListOf<EpoxyModel<out Any>>()
        buildModels(models, output, excludedContentIds, output)
        return models
    }

    private fun buildModels(
        models: MutableList<EpoxyModel<out Any>>,
        output: BuzzfeedOutput<Response, Input, State>,
        excludedContentIds: Set<String>,
        rootOutput: BuzzfeedOutput<Response, Input, State>
    ) {
        // rootOutput stays the outermost output through the recursion, while output narrows to
        // each vertical list's inner output.
        output.topLevelResponses.forEach { rootResponse ->
            for (content in rootResponse.data.data.content) {

                // Special case for vertical lists
                if (content is BuzzfeedContentList<*, *> && content.isVerticalList) {
                    val buzzfeedContentList =
                        content as BuzzfeedContentList<*, *>

                    // Throws if no inner response's first top level response has this list's id;
                    // each inner output needs at least one top level response.
                    val output = output.innersResponses.first { it.topLevelResponses.first().data.id == content.id }

                    // Allows consumer to "take over" vertical list and hide all child views, etc
                    if (!listener.startVerticalList(models, buzzfeedContentList, output)) {
                        // Recurses into the inner output, adding its models between the start and
                        // end callbacks.
                        buildModels(models, output, excludedContentIds, rootOutput)
                    }
                    // Called even when startVerticalList took over, so the consumer can always
                    // close the list.
                    listener.endVerticalList(models, buzzfeedContentList, output)
                } else {

                    // Vertical lists are technically content lists
                    // If the content is NOT a list, we want to pass NULL as the inner output, as to signal to whatever handles the data that there is no nested entity downstream

                    // Prepare the nested / child entity, if one is needed

                    val innerOutput = if (content is BuzzfeedContentList<*, *>) {
                        // Unlike vertical lists, a missing inner response is allowed here and
                        // passed as null.
                        output.innersResponses.firstOrNull { it.topLevelResponses.first().data.id == content.id }
                    } else null

                    listener.addModel(rootOutput, excludedContentIds, models, innerOutput, content)
                }
            }
        }
    }
}
