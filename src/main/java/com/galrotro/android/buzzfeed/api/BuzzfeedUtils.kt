/*
 * Extension functions that traverse a BuzzfeedOutput tree, visiting its topLevelResponses and then
 * each output in innersResponses recursively. assignTypesAndRank first runs assignTypes on every
 * response's data across the whole tree. It then gives content items a running rank across sibling
 * responses. content turns each emitted output into a stream of its content items, in traversal
 * order.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable

fun <Response : BuzzfeedResponse, Input : Any, State : Any> BuzzfeedOutput<Response, Input, State>.assignTypesAndRank() = apply {
    walkDown { it.data.assignTypes() }
    assignRankWithinParent()
}

private fun <Response : BuzzfeedResponse, Input : Any, State : Any> BuzzfeedOutput<Response, Input, State>.assignRankWithinParent(): BuzzfeedOutput<Response, Input, State> = apply {
    // The offset for each response is the total size of all previous responses' content
    topLevelResponses.fold(0) { offset, response ->
        val content = response.data.data.content

        // Example: two top-level responses holding 3 and 2 items give the second response's items
        // ranks 3 and 4, each with totalParentSize 2.
        content.forEachIndexed { index, item ->
            item.localMetadata?.rankWithinParent = index + offset
            item.localMetadata?.totalParentSize = content.size

            // Inner responses with the same id inherit the item's rank
            innersResponses
                .asSequence()
                .flatMap { innerResponse ->
                    innerResponse.topLevelResponses.asSequence()
                }
                .filter { it.data.id == item.id }
                .map { it.data }
                .filterIsInstance<BuzzfeedContent<*, *>>()
                .forEach {
                    it.localMetadata?.rankWithinParent = item.rankWithinParent
                }
        }

        // The fold's running sum is used only as the next offset; its final value is discarded.
        offset + content.size
    }

    // Each inner output is ranked after this level and starts again from offset 0.
    innersResponses.forEach { it.assignRankWithinParent() }
}

/**
 * Depth-first: every top-level response of a node is visited before any of its inner outputs.
 */
fun <Response : BuzzfeedResponse, Input : Any, State : Any> BuzzfeedOutput<Response, Input, State>.walkDown(callback: (BuzzfeedResponse) -> Unit) {
    topLevelResponses.forEach {
        callback(it)
    }

    innersResponses.forEach { it.walkDown(callback) }
}

fun <Response : BuzzfeedResponse, Input : Any, State : Any> BuzzfeedOutput<Response, Input, State>.walkDownContent(callback: (BuzzfeedContent<*, *>) -> Unit) {
    walkDown {
        it.data.data.content.forEach(callback)
    }
}

fun <Response : BuzzfeedResponse, Input : Any, State : Any> Observable<BuzzfeedOutput<Response, Input, State>>.content(): Observable<BuzzfeedContent<*, *>> {
    return flatMap { buzzfeedOutput ->
        val results = mutableListOf<BuzzfeedContent<*, *>>()

        buzzfeedOutput.walkDownContent {
            results.add(it)
        }

        // An output with no content emits nothing.
        Observable.fromArray(*results.toTypedArray())
    }
}
