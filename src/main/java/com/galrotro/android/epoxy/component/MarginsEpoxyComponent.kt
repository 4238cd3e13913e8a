/*
 * Adds a model-level option that sets a view's margins when the component is applied. The
 * `margins` extension builds a `Configuration` from a lambda and attaches a
 * `MarginsEpoxyComponent` to the model. That component's `apply` later writes only the sides that
 * were configured and keeps the rest.
 */
package com.galrotro.android.epoxy.component

import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.epoxy.GalroTroEpoxyComponent
import com.galrotro.android.epoxy.GalroTroEpoxyModel
import com.galrotro.android.ui.utilities.updateLayoutParams

public class MarginsEpoxyComponent<V : View>(
    private val configuration: Configuration,
) : GalroTroEpoxyComponent<V> {
    override fun apply(view: V) {
        // A view whose layout params are not `MarginLayoutParams` cannot hold margins, so the
        // mismatch is reported through `CrashReporter` and the view is left unchanged.
        if (view.layoutParams !is ViewGroup.MarginLayoutParams) {
            CrashReporter.crashReporter.failsafe(
                IllegalStateException("Attempted to apply DynamicMarginsEpoxyModule to $view without MarginLayoutParams."),
            )
        } else {
            // Unset margins keep whatever the view's current layout params already have.
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Start and end go through `MarginLayoutParamsCompat` so they follow layout
                // direction rather than fixed left and right. For example, `marginStartPx = 8`
                // with every other field null sets start to 8 and keeps the existing end, top and
                // bottom.
                val marginStart = configuration.marginStartPx
                    ?: (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) }
                    ?: 0
                val marginEnd = configuration.marginEndPx
                    ?: (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) }
                    ?: 0
                topMargin = configuration.marginTopPx ?: (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                bottomMargin = configuration.marginBottomPx ?: (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                MarginLayoutParamsCompat.setMarginStart(this, marginStart)
                MarginLayoutParamsCompat.setMarginEnd(this, marginEnd)
            }
        }
    }

    /**
     * `Configuration` is a data class over its four fields, so equal configurations give equal
     * hashes.
     */
    override fun configurationHash(): Int = configuration.hashCode()

    public companion object {
        // Runs `configure` on a fresh `Configuration`, so any side left null keeps its current
        // margin, and returns the same model for chaining.
        public fun <Model : GalroTroEpoxyModel<V>, V : View> Model.margins(
            configure: Configuration.() -> Unit,
        ): Model = apply { includeComponent(MarginsEpoxyComponent<V>(Configuration().apply(configure))) }
    }

    public data class Configuration(
        public var marginTopPx: Int? = null,
        public var marginBottomPx: Int? = null,
        public var marginStartPx: Int? = null,
        public var marginEndPx: Int? = null,
    ) {
        public fun marginTopBottom(marginPx: Int) {
            marginTopPx = marginPx
            marginBottomPx = marginPx
        }

        public fun marginStartEnd(marginPx: Int) {
            marginStartPx = marginPx
            marginEndPx = marginPx
        }
    }
}
