/*
 * Shows a current-page of last-page counter with an optional border, inflated into this
 * ConstraintLayout. setTotalPages stores the bound that setCurrentPage checks and makes the view
 * visible, so it is expected before setCurrentPage; setTheme recolors the labels and border
 * independently of paging.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.widgets.GalroTroTextView

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Zero until setTotalPages runs, so until then only pages of zero or less pass the check in
     * setCurrentPage.
     */
    private var totalPages = 0

    init {
        initializeCustomView(R.layout.sge_page_indicator)
    }

    fun setCurrentPage(page: Int) {
        // A page above the known total is dropped silently and the previous number stays shown;
        // with a total of 5, page 6 leaves the label unchanged.
        if (page <= totalPages) {
            findViewById<GalroTroTextView>(R.id.current_page).text = "$page"
        }
    }

    fun setTotalPages(total: Int) {
        totalPages = total
        findViewById<GalroTroTextView>(R.id.last_page).text = "$total"
        visibility = View.VISIBLE
    }

    fun setTheme(value: ViewTheme, borderLess: Boolean = true) {
        @ColorRes val color = when (value) {
            ViewTheme.LIGHT -> R.color.sg_brand_text_primary
            ViewTheme.DARK -> R.color.sg_white
        }

        // Unlike InfoButtonView, the text and the border here all share the half-opacity color.
        @ColorInt val textColor =
            ColorUtils.setAlphaComponent(context.getColorCompat(color), 128)

        findViewById<GalroTroTextView>(R.id.current_page).setTextColor(textColor)
        findViewById<GalroTroTextView>(R.id.last_page).setTextColor(textColor)
        findViewById<GalroTroTextView>(R.id.of).setTextColor(textColor)

        findViewById<ImageView>(R.id.border).setVectorDrawable(
            R.drawable.sge_ic_sg_paginator,
            textColor
        )

        // INVISIBLE keeps the border's layout space, so hiding it does not shift the labels; the
        // default argument hides it.
        findViewById<ImageView>(R.id.border).visibility = if (borderLess) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
