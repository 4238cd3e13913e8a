/*
 * A CardView for carousel items: init sets its corner radius, elevation and shadow colours. When
 * the card is not the only item, onMeasure ignores the width the parent offers and uses a fixed
 * share of the screen width. That width spec is worked out once and then cached, so later changes
 * to alternateWidthMultiple or display width are not picked up. RequestLayoutOnSetDelegate lets
 * subclass properties trigger a new layout when set.
 */
package com.galrotro.android.cardview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.cardview.widget.CardView
import com.galrotro.android.ui.utilities.applyGalroTroShadowColors
import com.galrotro.android.ui.utilities.dpToPx
import kotlin.math.roundToInt
import kotlin.reflect.KProperty

abstract class CarouselCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(
    context,
    attrs,
    defStyleAttr
) {
    abstract var isOnlyItem: Boolean
    /**
     * Share of the display width; on a 1080 px wide screen it rounds to 936 px.
     */
    open var alternateWidthMultiple: Float = 0.8666667f

    private var alternateWidthMeasureSpec: Int? = null

    init {
        radius = standardCornerRadius.dpToPx(context)
        cardElevation = cardElevationDp.dpToPx(context)
        // Corners don't inset the content, and compat padding leaves room for the shadow on all
        // API levels.
        preventCornerOverlap = false
        useCompatPadding = true
        applyGalroTroShadowColors()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        @Suppress("NAME_SHADOWING")
        val widthMeasureSpec = if (!isOnlyItem) {
            // Reuses the cached spec if present; otherwise computes it and stores it.
            alternateWidthMeasureSpec ?: calculateAlternateWidthMeasureSpec().also {
                alternateWidthMeasureSpec = it
            }
        } else widthMeasureSpec

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun calculateAlternateWidthMeasureSpec(): Int {
        val displayMetrics = context.resources.displayMetrics
        // The result is always EXACTLY, so the card takes this width whatever the parent offers.
        return makeMeasureSpec(
            (alternateWidthMultiple * displayMetrics.widthPixels).roundToInt(),
            EXACTLY
        ).also { alternateWidthMeasureSpec = it }
    }

    /**
     * With the no-arg constructor, data is unset, and reading before any set throws
     * UninitializedPropertyAccessException.
     */
    inner class RequestLayoutOnSetDelegate<Type : Any>() {
        lateinit var data: Type

        constructor(default: Type) : this() {
            this.data = default
        }

        operator fun setValue(
            thisRef: Any,
            property: KProperty<*>,
            value: Type
        ) {
            data = value
            // Forces a new measure pass, though a cached width spec is kept.
            requestLayout()
        }

        operator fun getValue(thisRef: Any, property: KProperty<*>): Type {
            return data
        }
    }

    internal companion object {
        /**
         * Values in dp, converted to pixels by dpToPx in init.
         */
        private const val standardCornerRadius = 8f
        private const val cardElevationDp = 4f
    }
}
