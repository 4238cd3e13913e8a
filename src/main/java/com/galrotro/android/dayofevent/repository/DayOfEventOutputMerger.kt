/*
 * Folds a newer cached output into an older one without losing what the newer one leaves out.
 * Top-level responses are paired by position, inner outputs by the id of their first top-level
 * response's data, and list items by item id. Each pair goes through the content merge, which
 * recurses into nested lists. Old entries keep their order, and unmatched new entries are appended
 * after them.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

internal object DayOfEventOutputMerger {
    fun merge(
        old: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?,
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        // A null newer output leaves the old one unchanged, which is also how an old inner output
        // with no counterpart survives the recursive call below.
        if (output == null) return old

        // Only indices present in old are kept, and a response whose merged data is no longer a
        // content list is dropped.
        val newTopLevelResponses = old.topLevelResponses.mapIndexedNotNull { index, topLevelResponse ->
            val oldContent = topLevelResponse.data
            val newContent = output.topLevelResponses.getOrNull(index)?.data

            (merge(oldContent, newContent) as? MyTicketsBuzzfeedContentList)?.let { mergedContent ->
                topLevelResponse.copy(data = mergedContent)
            }
        }

        val newInnersResponses = old.innersResponses.map { oldInner ->
            merge(
                oldInner,
                output.innersResponses.firstOrNull { inner ->
                    inner.topLevelResponses.firstOrNull()?.data?.id == oldInner.topLevelResponses.firstOrNull()?.data?.id
                },
            )
        }
        // New inner outputs whose first id matches no old one are added after the merged ones.
        val nonMergedNewResponses = output.innersResponses.filterNot { inner ->
            old.innersResponses.any { oldInner ->
                inner.topLevelResponses.firstOrNull()?.data?.id == oldInner.topLevelResponses.firstOrNull()?.data?.id
            }
        }

        return output.copy(
            topLevelResponses = newTopLevelResponses,
            innersResponses = newInnersResponses + nonMergedNewResponses,
        )
    }

    fun merge(
        old: MyTicketsBuzzfeedContent,
        content: MyTicketsBuzzfeedContent?,
    ): MyTicketsBuzzfeedContent {
        if (content == null) return old

        // When both are lists, children merge by id, so old [a, b] with new [b', c] gives [a,
        // merge(b, b'), c]. Any other pairing takes the new content whole.
        if (old is MyTicketsBuzzfeedContentList && content is MyTicketsBuzzfeedContentList) {
            val newContents = old.data.content.map { oldContent ->
                val newContent = content.data.content.firstOrNull { newContent ->
                    newContent.id == oldContent.id
                }

                merge(oldContent, newContent)
            }

            val nonMergedNewContents = content.data.content.filterNot { newContent ->
                old.data.content.any { oldContent ->
                    oldContent.id == newContent.id
                }
            }

            return old.copy(
                data = old.data.copy(
                    content = newContents + nonMergedNewContents,
                ),
            )
        }


        return content
    }
}
