package com.galrotro.android.ui.recyclerview.epoxy

import android.view.ViewGroup
import android.widget.Space
import com.airbnb.epoxy.EpoxyModelWithView
import com.galrotro.android.ui.utilities.dpToPx

/**
 * A simple [android.widget.Space] that can bind to be the specified [width] and [height] dimension
 * either in pixels or in dp (through [widthDp] and [heightDp]). dp takes precedence over pixels
 * if both are specified.
 */
@Suppress("EpoxyAttributeWithoutDefault")
abstract class SpaceEpoxyModel : EpoxyModelWithView<Space>() {

    var heightDp: Int? = null

    var widthDp: Int? = null

    /**
     * Defaults fill the row width and let height wrap, which for an empty Space is effectively
     * zero.
     */
    var width: Int = ViewGroup.LayoutParams.MATCH_PARENT

    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun buildView(parent: ViewGroup): Space {
        return Space(parent.context)
    }

    override fun bind(view: Space) {
        super.bind(view)

        // Fresh layout params each bind; a dp value wins over pixels, e.g. widthDp = 8 on a 2x
        // density screen gives 16 px regardless of width.
        view.layoutParams = ViewGroup.LayoutParams(
            widthDp?.let { it.dpToPx(view.context) } ?: width,
            heightDp?.let { it.dpToPx(view.context) } ?: height,
        )
    }
}
