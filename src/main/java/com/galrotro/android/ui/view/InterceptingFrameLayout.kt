package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A FrameLayout that shows every touch to a listener before dispatching it; the listener can
 * consume it by returning true.
 */
open class InterceptingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var dispatchOnTouchListener: OnTouchListener? = null

    fun setDispatchOnTouchListener(listener: OnTouchListener?) {
        dispatchOnTouchListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // True from the listener stops the event before any child; false, or no listener, falls
        // through to normal dispatch.
        if (dispatchOnTouchListener?.onTouch(this, ev) == true) return true
        return super.dispatchTouchEvent(ev)
    }
}
