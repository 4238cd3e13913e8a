package com.galrotro.android.ui.utilities

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Display
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import kotlin.reflect.full.functions

/**
 * Not instantiable; every member lives in the companion object.
 */
class WindowUtils private constructor() {

    interface OnInitialWindowFocusListener {
        /**
         * Called on the next window focus of the observed view, or right away if the view
         * already has window focus.
         */
        fun onNextWindowFocus()
    }

    companion object {
        @JvmStatic
        fun getStatusBarHeight(window: Window): Int {
            var statusBarHeight = 0
            val r = Rect()
            val w = window.decorView
            // The frame's top is 0 before the window is laid out or when no status bar is shown,
            // which is why 0 triggers the fallback below.
            w.getWindowVisibleDisplayFrame(r)
            statusBarHeight = r.top
            if (statusBarHeight == 0) {
                // Use a less-optimal method as a fallback
                statusBarHeight = getFallbackStatusBarHeight(window.context)
            }
            return statusBarHeight
        }

        fun getFallbackStatusBarHeight(context: Context): Int {
            // Looks up the platform dimen by name. An id of 0 means it was not found, and the
            // height is then reported as 0.
            val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
            return statusBarHeight
        }

        @JvmStatic
        fun getTitleBarHeight(window: Window): Int {
            val statusBarHeight = getStatusBarHeight(window)
            // The gap between the content view's top and the status bar height. For example,
            // content top 210 and status bar 63 give 147. abs keeps the result non-negative.
            return Math.abs(window.findViewById<View>(android.R.id.content).top - statusBarHeight)
        }

        /**
         * Returns the real height of the display, including nav and status bars. For devices
         * supporting API 17+, this is done via [Display.getRealSize]. Below this API
         * level, we fall-back to reflection to call Display#getRawWidth and Display#getRawHeight.
         */
        @JvmStatic
        fun getRealDisplayHeight(windowManager: WindowManager): Int {
            val realDisplaySize = Point()
            val display = windowManager.defaultDisplay
            // getRealSize exists only from API 17.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(realDisplaySize)
            } else {
                try {
                    // If either method is missing, casting the null result to Int throws and the
                    // catch below swallows it, so the affected size stays 0.
                    realDisplaySize.x = Display::class.functions.firstOrNull { it.name == "getRawWidth" }?.call(display) as Int
                    realDisplaySize.y = Display::class.functions.firstOrNull { it.name == "getRawHeight" }?.call(display) as Int
                } catch (e: Exception) {
                    // Raw size methods unavailable; keep whatever size was read so far
                }
            }
            return realDisplaySize.y
        }

        /**
         * Fires the listener at most once. Focus-loss events are ignored.
         */
        fun observeNextWindowFocus(view: View, listener: OnInitialWindowFocusListener) {
            if (view.hasWindowFocus()) {
                listener.onNextWindowFocus()
            } else {
                view.viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
                    override fun onWindowFocusChanged(hasFocus: Boolean) {
                        if (hasFocus) {
                            // Removed before notifying, so a focus change triggered inside the
                            // callback cannot fire the listener again.
                            view.viewTreeObserver?.removeOnWindowFocusChangeListener(this)
                            listener.onNextWindowFocus()
                        }
                    }
                })
            }
        }
    }
}
