/*
 * A ViewPager that ignores all touch input, so pages change only through code.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoTouchViewPager : ViewPager {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  /**
   * Returning false never steals touches from children.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
  override fun onTouchEvent(ev: MotionEvent): Boolean = false

}
