/*
 * Measures every page with unbounded height, then fixes the pager's height exactly at the tallest
 * page plus the top and bottom padding.
 */
package com.belravel.nba.mobile.home.cards.ui

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager as tall as its tallest page.
 */
class WrapContentViewPager(context: Context) : ViewPager(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        // When no page has height, for example before any page is added, the parent's height spec
        // passes through unchanged.
        val spec = if (height > 0) View.MeasureSpec.makeMeasureSpec(height + paddingTop + paddingBottom, View.MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}
