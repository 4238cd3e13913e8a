package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.galrotro.android.ui.R

/**
 * An invisible [View] that draws nothing, but measures its height as if it held two blocks of text, each styled with
 * its own text appearance and spanning the given number of lines.
 *
 * Example:
 *
 *  <com.galrotro.android.ui.view.SgDummyTextView
 *          android:layout_width="wrap_content"
 *          android:layout_height="wrap_content"
 *          app:sgLineCountOne="2"
 *          app:sgTextAppearanceOne="@style/TextAppearance.GalroTro.Title"
 *          app:sgLineCountTwo="1"
 *          app:sgTextAppearanceTwo="@style/TextAppearance.GalroTro.Subtitle"/>
 */
class SgDummyTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val textValues: ArrayList<Pair<String, TextPaint>> = arrayListOf()
  private var cachedMeasuredHeight: Int = -1

  init { initialize(attrs, defStyleAttr, defStyleRes) }

  private fun initialize(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    // In the layout editor no text blocks are added, so the measured height comes out as zero
    // there.
    if (!isInEditMode) {
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SgDummyTextView, defStyleAttr, defStyleRes)
      val textAppearanceOne = typedArray.getResourceId(R.styleable.SgDummyTextView_sgTextAppearanceOne, -1)
      val textAppearanceTwo = typedArray.getResourceId(R.styleable.SgDummyTextView_sgTextAppearanceTwo, -1)
      typedArray.recycle()

      addTextValue(attrs, textAppearanceOne, R.attr.sgLineCountOne)
      addTextValue(attrs, textAppearanceTwo, R.attr.sgLineCountTwo)
    }

    // INVISIBLE still takes up layout space, unlike GONE, which is the whole point of this view.
    this.visibility = View.INVISIBLE
  }

  private fun addTextValue(attrs: AttributeSet?, textAppearanceResourceId: Int, lintCountAttribute: Int) {
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    // Extract the fontFamily style
    val fontFamilyTypedArray = context.obtainStyledAttributes(textAppearanceResourceId, intArrayOf(R.attr.fontFamily))
    val fontFamily = fontFamilyTypedArray.getResourceId(0, -1)
    fontFamilyTypedArray.recycle()

    // Extract the textSize style
    val textAppearanceTypedArray = context.obtainStyledAttributes(textAppearanceResourceId, R.styleable.SgDummyTextView)
    // A text appearance without a text size gives 0, so that block adds only what a zero-size
    // paint lays out.
    val textSize = textAppearanceTypedArray.getDimensionPixelSize(R.styleable.SgDummyTextView_android_textSize, 0)
    textAppearanceTypedArray.recycle()

    // The line counts are not set by the TextAppearance, so they need to be extracted from this view's attributes
    val attributes = context.obtainStyledAttributes(attrs, intArrayOf(lintCountAttribute))
    // If the attribute is absent, the block defaults to one line.
    val lineCount = attributes.getInt(0, 1)
    attributes.recycle()

    // Without a fontFamily the paint keeps its default typeface.
    if (fontFamily != -1) {
      paint.setTypeface(Typeface.create(ResourcesCompat.getFont(context, fontFamily), Typeface.NORMAL))
    }

    paint.textSize = textSize.toFloat()

    val text = StringBuilder()
    // A line count of n becomes n-1 newlines, which lays out as n lines. For example, 3 gives
    // "\n\n". A count of 1 or less gives an empty string, which still lays out as one line.
    for (i in 0 until lineCount - 1) {
      text.append("\n")
    }

    this.textValues.add(Pair(text.toString(), paint))
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

    // The height is computed once, using the width from the first measure pass, and that value is
    // reused on every later measure.
    if (cachedMeasuredHeight == -1) {
      val measuredHeight = textValues.sumBy { item ->
        // Measure how long the string would be if it were drawn
        StaticLayout(item.first, item.second, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, true).height
      }
      cachedMeasuredHeight = measuredHeight
    }

    setMeasuredDimension(width, cachedMeasuredHeight)
  }

  // Only takes up space; nothing is drawn
  override fun draw(canvas: Canvas) {}
}
