/*
 * Sets a view's relative padding from a `Configuration` that the `padding` extension builds and
 * attaches to a model as a `PaddingEpoxyComponent`. Only the configured sides change when `apply`
 * runs.
 */
package com.galrotro.android.epoxy.component

import android.view.View
import com.galrotro.android.epoxy.GalroTroEpoxyComponent
import com.galrotro.android.epoxy.GalroTroEpoxyModel

public class PaddingEpoxyComponent<V : View>(
    private val configuration: Configuration,
) : GalroTroEpoxyComponent<V> {
    /**
     * Each null side falls back to the view's current padding, so `padding { paddingStartEnd(12)
     * }` sets start and end to 12 and keeps top and bottom. Start and end are relative, so they
     * mirror in right-to-left layouts.
     */
    override fun apply(view: V): Unit = view.setPaddingRelative(
        /* start = */ configuration.paddingStartPx ?: view.paddingStart,
        /* top = */ configuration.paddingTopPx ?: view.paddingTop,
        /* end = */ configuration.paddingEndPx ?: view.paddingEnd,
        /* bottom = */ configuration.paddingBottomPx ?: view.paddingBottom,
    )

    override fun configurationHash(): Int = configuration.hashCode()

    public data class Configuration(
        public var paddingTopPx: Int? = null,
        public var paddingBottomPx: Int? = null,
        public var paddingStartPx: Int? = null,
        public var paddingEndPx: Int? = null,
    ) {
        fun paddingTopBottom(paddingPx: Int) {
            paddingTopPx = paddingPx
            paddingBottomPx = paddingPx
        }

        fun paddingStartEnd(paddingPx: Int) {
            paddingStartPx = paddingPx
            paddingEndPx = paddingPx
        }
    }

    public companion object {
        public fun <Model : GalroTroEpoxyModel<V>, V : View> Model.padding(configure: Configuration.() -> Unit): Model =
            apply { includeComponent(PaddingEpoxyComponent<V>(Configuration().apply(configure))) }
    }
}
