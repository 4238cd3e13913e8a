package com.galrotro.android.ui.list

import kotlin.math.min

@Suppress("MemberVisibilityCanBePrivate")
object ListSectionUtils {

    /**
     * Corresponds to the presence of a list entry in each respective list.
     * @param index 0-based index compatible with the delegate list.
     *
     */
    private sealed class SectionItem {
        data class Header(val index: Int) : SectionItem()
        data class Content(val index: Int) : SectionItem()
        data class Footer(val index: Int, val state: ListSectionState) : SectionItem()
    }

    interface ListSection {
        fun hasContent(): Boolean
        val id: String?
        val state: ListSectionState
    }

    data class ListSectionMetadata<T>(
        override val id: String? = null,
        override val state: ListSectionState,
        val content: List<T>
    ) : ListSection {
        override fun hasContent(): Boolean {
            return content.isNotEmpty()
        }
    }

    data class ListSectionResult(
        val id: String?,
        val index: Int,
        val state: ListSectionState,
        var showHeader: Boolean = false,
        var showFooter: Boolean = false,
        val allResponsibleIndexes: MutableList<Int> = mutableListOf(index),
    )

    /**
     * Calculates the header/footer presence state.
     *
     * @param data List of sections with state
     * @return List of modified and unmodified data items indicating whether the corresponding index
     * should display a header and footer.
     */
    fun calculateHeaderFooterState(data: List<ListSection>): List<ListSectionResult> {
        /**
         * The model is built and collapsed first, then mapped back onto one result per input
         * section by the index each item carries.
         */
        val sectionsModel = generateSectionsModel(data)
        collapseSectionsModel(sectionsModel)
        /**
         * Every result starts with no header or footer and with itself as its only responsible
         * index.
         */
        val result = data.mapIndexed { index, section -> ListSectionResult(section.id, index, section.state) }

        for (sectionModel in sectionsModel) {
            @Suppress("KotlinConstantConditions")
            when (sectionModel) {
                is SectionItem.Header -> result[sectionModel.index].showHeader = true
                is SectionItem.Footer -> result[sectionModel.index].showFooter = true
                is SectionItem.Content -> {
                    // do nothing
                }
            }
        }

        // go through the list again and find any sections following a footer that are visually equivalent,
        // so we can consider them as part of the footer response
        for ((resultIndex, sectionResult) in result.withIndex()) {
            val section = data[resultIndex]
            if (sectionResult.showFooter) {
                for (index in resultIndex + 1 until result.size) {
                    val visuallyEquivalentSectionResult = result[index]
                    val visuallyEquivalentSection = data[index]

                    // Scanning stops at the next footer or at a state that looks different, except
                    // that None sections are skipped rather than ending the scan, so a None
                    // between two Completes still joins the earlier footer.
                    if (visuallyEquivalentSectionResult.showFooter || !areVisuallyEquivalent(visuallyEquivalentSection.state, section.state)) {
                        if (visuallyEquivalentSection.state !is ListSectionState.None) {
                            break
                        } else {
                            continue
                        }
                    }

                    // clear the visuallyEquivalent
                    result[index].allResponsibleIndexes.clear()

                    // now remap
                    sectionResult.allResponsibleIndexes.add(index)
                }
            }
        }

        return result
    }

    /**
     * Indicates whether the two provided states represent results that would layout the same. This is primarily
     * is used to test for equivalency of states after removing indeterminate (None) states. This enables us to
     * consider None or Complete states for adjacency when for example a None is flanked by two Completes.
     */
    fun areVisuallyEquivalent(a: ListSectionState, b: ListSectionState): Boolean {
        // Same state class counts as equivalent regardless of payload; None and Complete are also
        // treated as equivalent to each other.
        return a::class == b::class
            || a is ListSectionState.None && b is ListSectionState.Complete
            || a is ListSectionState.Complete && b is ListSectionState.None
    }

    /**
     * This method generates the model that enables us to parse the overall structure of the list.
     * It doesn't describe any of the visual characteristics of the sections, but instead simply indicates
     * the presence of a single header, content, or footer value.
     */
    private fun generateSectionsModel(data: List<ListSection>): MutableList<SectionItem> {
        val sectionsModel = mutableListOf<SectionItem>()
        for ((index, sectionMetadata) in data.withIndex()) {

            // add header if there is content or if this this is a non-resolved state (e.g. not complete or none)
            if (sectionMetadata.hasContent() || ((sectionMetadata.state !is ListSectionState.None && sectionMetadata.state !is ListSectionState.Complete))) {
                sectionsModel.add(SectionItem.Header(index))
            }

            // we should include the content if there is any
            if (sectionMetadata.hasContent()) {
                sectionsModel.add(SectionItem.Content(index))
            }

            // if there is footer, indicated using a state that might not be none or complete
            if (sectionMetadata.state !is ListSectionState.None && sectionMetadata.state !is ListSectionState.Complete) {
                sectionsModel.add(SectionItem.Footer(index, sectionMetadata.state))
            }
        }

        return sectionsModel
    }

    private fun collapseSectionsModel(sectionsModel: MutableList<SectionItem>) {
        // An empty model needs no collapsing and would otherwise index into nothing below.
        if (sectionsModel.isEmpty()) {
            return
        }

        // Footers are stripped before headers, so headers left facing a removed footer are then
        // judged against what actually follows them.
        stripFooters(sectionsModel)
        stripHeaders(sectionsModel)

        // if we only have two items left, we should free up space for the last footer.
        if (sectionsModel.size == 2 && sectionsModel[1] is SectionItem.Footer && (sectionsModel[1] as SectionItem.Footer).state !is ListSectionState.LoadMore) {
            sectionsModel.removeAt(0)
        }
    }

    private fun stripFooters(sectionsModel: MutableList<SectionItem>) {
        parseData(sectionsModel) { index ->
            val previousPreviousItem = sectionsModel.getOrNull(index - 2)
            val currentItem = sectionsModel[index]
            // A footer is dropped when the item two before it is a visually equivalent footer, as
            // in Footer, Header, Footer, where the later one repeats the first.
            if (currentItem is SectionItem.Footer &&
                previousPreviousItem is SectionItem.Footer &&
                areVisuallyEquivalent(previousPreviousItem.state, currentItem.state)
            ) {
                sectionsModel.removeAt(index)
            }
        }
    }

    private fun stripHeaders(sectionsModel: MutableList<SectionItem>) {
        parseData(sectionsModel) { index ->
            val currentItem = sectionsModel[index]
            val nextItem = sectionsModel.getOrNull(index + 1)

            // headers are stripped when another header or nothing follows them
            if (currentItem is SectionItem.Header && (nextItem is SectionItem.Header || nextItem == null)) {
                // this header is not needed
                sectionsModel.removeAt(index)
            }
        }
    }

    private fun parseData(
        sectionsModel: MutableList<SectionItem>,
        modifier: (index: Int) -> Unit
    ) {

        // setting the last item to the last index in the list
        var end = sectionsModel.size - 1
        // Each pass visits indexes end down to 1, so index 0 is never handed to the modifier;
        // repeated passes let removals cascade. With 4 items the passes cover 3..1, then 2..1,
        // then 1, and end shrinks at least by one each time, so the loop always stops.
        while (end > 0) {
            for (i in end downTo 1) {
                modifier(i)
            }

            --end
            // if the size has been altered, we need to adjust the max
            end = min(end, sectionsModel.size - 1)
        }
    }
}
