/*
 * Abstract base for widget views. Subclasses supply the widget data and a bottom-margin flag. On
 * each attach to a window it paints a white background and, unless a subclass overrides
 * shouldSetPadding to false, pads 16dp left and right and 8dp top and bottom.
 */
package com.galrotro.android.dayofevent.widgets.ui.core

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.ui.utilities.dpToPx

abstract class WidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    abstract var widgetData: WidgetData

    abstract var shouldSetBottomMargin: Boolean

    open val shouldSetPadding: Boolean = true

    /**
     * Lazy, so each dp value is converted with the context's density once, on first use, and then
     * reused.
     */
    private val sixteenDp by lazy { 16.dpToPx(context) }
    private val eightDp by lazy { 8.dpToPx(context) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setBackgroundColor(Color.WHITE)

        // This runs on every attach, so it replaces any padding set earlier.
        if (shouldSetPadding) {
            setPadding(sixteenDp, eightDp, sixteenDp, eightDp)
        }
    }

    companion object {
        /**
         * eventId may be null.
         */
        data class WidgetData(val widget: WidgetsResponse.Widget, val eventId: String?)
    }
}
