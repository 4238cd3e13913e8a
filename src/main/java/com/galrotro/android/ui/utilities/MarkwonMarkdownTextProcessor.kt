/*
 * Turns markdown text into a styled Spanned by first parsing it into a commonmark node tree with
 * Markwon and then rendering that tree.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.text.Spanned
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import io.noties.markwon.Markwon
import org.commonmark.node.Node

class MarkwonMarkdownTextProcessor(application: Context) : MarkdownTextViewLayout.MarkdownTextProcessor {
    /**
     * Built once per processor and reused by every process call.
     */
    val markwon: Markwon = Markwon.create(application)

    override fun process(markdownText: String): Spanned {
        val node: Node = markwon.parse(markdownText)
        return markwon.render(node)
    }
}
