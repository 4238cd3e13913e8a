package com.galrotro.android.ui.view

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import javax.inject.Inject

/**
 * A [FrameLayout] subclass to present a single [TextView] child with some extra touch functionality
 * so that embedded links are clickable.
 *
 * Dependencies are injected through the [Injector] returned by [GalroTroDaggerUtils.getViewComponent].
 *
 * Click listeners set via [setOnClickListener] are only invoked while the text contains no links.
 */
public class MarkdownTextViewLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    public constructor(context: Context) : this(context, null, 0)

    public constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * Injects dependencies into this view.
     */
    public interface Injector {
        public fun inject(view: MarkdownTextViewLayout)
    }

    /**
     * Processes markdown into styled text.
     */
    public interface MarkdownTextProcessor {
        public fun process(markdownText: String): Spanned
    }

    @Inject
    public lateinit var markdownTextProcessor: MarkdownTextProcessor

    /**
     * An optional link launcher that is invoked with the URL when a link is tapped.
     */
    private var linkLauncher: ((String) -> Unit)? = null
    private var linkStyleRes: Int? = null
    private var hasLinks: Boolean = false
    private var currentMarkdown: String? = null

    init {
        if (!isInEditMode) {
            // Preview rendering has no dependency graph, so injection is skipped and
            // markdownTextProcessor stays uninitialized there.
            GalroTroDaggerUtils.getViewComponent<Injector>(context).inject(this)
        }
    }

    @Suppress("unused")
    public fun setLinkLauncher(linkLauncher: (String) -> Unit) {
        this.linkLauncher = linkLauncher
    }

    /**
     * Allows for customization around the styling of any links presented by the underlying [TextView].
     *
     * @param styleRes The style resource to use
     */
    @Suppress("unused")
    public fun setLinkStyle(styleRes: Int) {
        if (linkStyleRes != styleRes) {
            linkStyleRes = styleRes
            currentMarkdown?.let {
                // Clearing the cached markdown first is what makes the re-render happen; otherwise
                // setMarkdown would see the same text and return early, leaving links in the old
                // style.
                currentMarkdown = null
                setMarkdown(it)
            }
        }
    }

    /**
     * Intercepts any attempted clicks while there are links present in the MarkdownTextView so
     * that they never make it to the external listener if the user intended to click on a link.
     *
     * @param l The click listener to forward to underlying [TextView] if appropriate.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // With no child yet this silently does nothing, so the listener must be set after the
        // TextView is added.
        val textView = getTextView()
        if (l == null) {
            textView?.run {
                setOnClickListener(null)
                // Setting a listener makes the TextView clickable; clearing it must also undo
                // that, keeping the child non-clickable as addView arranged.
                isClickable = false
            }
        } else {
            textView?.setOnClickListener { v ->
                if (!hasLinks) {
                    l.onClick(v)
                }
            }
        }
    }

    /**
     * Intercepts adding children to this view to ensure that there is only ever one added and it is
     * always a [TextView] or a descendant class thereof.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // A second child or a non-TextView fails loudly at inflation, since every method here
        // assumes exactly one TextView at index 0.
        if (childCount > 0) {
            throw IllegalStateException("Only a single child can be added to this view")
        } else if (child !is TextView) {
            throw IllegalStateException("Only a single TextView can be added to this view")
        }

        // the child TextView doesn't handle clicks itself
        child.isClickable = false
        super.addView(child, index, params)
    }

    /**
     * Sets the given markdown text into the underlying [TextView].
     *
     * @param markdownText The markdown source text we want displayed
     */
    public fun setMarkdown(markdownText: String?) {
        // nothing to do if we already have this
        if (currentMarkdown == markdownText || (currentMarkdown.isNullOrBlank() && markdownText.isNullOrBlank())) {
            return
        }

        val textView = getTextView() ?: throw IllegalStateException("Can't set text when we don't have a child TextView")

        if (markdownText.isNullOrBlank()) {
            textView.text = markdownText
            // Blank text has no links to tap, so link movement handling is dropped along with the
            // text.
            textView.movementMethod = null
            currentMarkdown = null
        } else {
            val markdown = markdownTextProcessor.process(markdownText)
            // SPANNABLE keeps the buffer mutable, which the link movement method needs to track
            // the pressed link.
            textView.setText(applySpanCustomizations(markdown), TextView.BufferType.SPANNABLE)

            // this is needed to make things clickable
            textView.movementMethod = LinkMovementMethod.getInstance()
            currentMarkdown = markdownText
        }
    }

    /**
     * Pass through getter to retrieve text content of the underlying [TextView].
     *
     * @return The underlying text content of the [TextView] if we have a child [TextView] and it actually has text
     */
    public fun getText(): Spanned? {
        return getTextView()?.text?.let {
            // Returns an immutable copy, so callers cannot change spans on the displayed text.
            SpannedString.valueOf(it)
        }
    }

    private fun getTextView(): TextView? {
        return getChildAt(0) as? TextView
    }

    /**
     * Removes all URLSpans from the given [Spanned] content and adds spans using them in order to
     * extract the url for clicking later to allow [TextView] underlines to be stripped.
     */
    private fun applySpanCustomizations(spanned: Spanned): Spanned {
        val linkHighlightStyle = linkStyleRes
        val spannableString = SpannableString.valueOf(spanned)
        val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)

        // Recomputed on every render, so the click filter below follows the text currently shown
        // rather than any earlier text.
        hasLinks = urlSpans.isNotEmpty()

        urlSpans.forEach { urlSpan ->
            val spanStart = spannableString.getSpanStart(urlSpan)
            val spanEnd = spannableString.getSpanEnd(urlSpan)

            // we don't want the underline etc
            spannableString.removeSpan(urlSpan)

            // we don't want anyone else's styling to apply over top ours as it could have its own underline etc
            spannableString.getSpans(spanStart, spanEnd, Any::class.java).forEach { style ->
                spannableString.removeSpan(style)
            }

            spannableString.setSpan(
                object : NoUnderlineUrlSpan(urlSpan.url) {
                    override fun onClick(textView: View) {
                        // A tap with no launcher set does nothing; the URL comes from the
                        // replacement span, not the removed one.
                        linkLauncher?.invoke(url)
                    }
                },
                spanStart,
                spanEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Read once at the start so every link in one render gets the same style even if it
            // changes mid-call.
            if (linkHighlightStyle != null) {
                spannableString.setSpan(
                    TextAppearanceSpan(context, linkHighlightStyle),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }
}
