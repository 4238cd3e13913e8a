/*
 * A clickable attribution row that inflates its layout into itself, shows a ripple foreground and
 * forwards clicks to a Listener.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.view.ForegroundConstraintLayout

@Suppress("MemberVisibilityCanBePrivate")
class WeatherAttributionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This must be assigned before the first click, or the click handler throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    init {
        // Inflating with this view as the root attaches the layout's children directly to it.
        inflate(context, R.layout.sg_widgets_weather_attribution, this)

        setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))
        setOnClickListener { listener.onWeatherAttributionClicked() }
    }

    interface Listener {
        fun onWeatherAttributionClicked()
    }
}
