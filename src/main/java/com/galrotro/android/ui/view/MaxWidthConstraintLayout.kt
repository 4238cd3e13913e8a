/*
 * Caps the layout's width at a dimension read from XML, forcing an exact width when the parent
 * offers at least that much. Otherwise it measures normally.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.ui.R

import kotlin.math.ceil

/**
 * ConstraintLayout that limits its width to the sgMaxWidth attribute, when one is set.
 */
class MaxWidthConstraintLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Any value below 1, including this default, means no limit.
   */
  private var mMaxWidth = -1

  init {
    if (attrs != null) {
      val arr: TypedArray = context.theme
        .obtainStyledAttributes(attrs, R.styleable.SgMaxWidthLayout, 0, defStyleAttr)

      try {
        // The dimension is rounded up to whole pixels; for example, 320.4 becomes 321.
        mMaxWidth =
          ceil(arr.getDimension(R.styleable.SgMaxWidthLayout_sgMaxWidth, -1f).toDouble()).toInt()
      } finally {
        arr.recycle()
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val ww = MeasureSpec.getSize(widthMeasureSpec) - 1
    // With a limit of 400, an offered size of 1080 gives 1079, so the width is forced to exactly
    // 400. An offered size of 400 gives 399 and measures normally.
    if ((1 > mMaxWidth) || (ww < mMaxWidth)) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    } else {
      super.onMeasure(
        MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.EXACTLY),
        heightMeasureSpec
      )
    }
  }

}
