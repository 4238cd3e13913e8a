/*
 * Epoxy model that inflates a divider layout and, on every bind, copies the four sides of margins
 * into the view's padding.
 */
package com.galrotro.android.ui.recyclerview.epoxy

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModelWithView
import com.galrotro.android.ui.R

abstract class DividerEpoxyModel : EpoxyModelWithView<View>() {
    var margins: Rect = Rect()

    override fun buildView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.sg_epoxy_divider_view, parent, false)
    }

    override fun bind(view: View) {
        super.bind(view)
        // Padding is reset on each bind, so a recycled view does not keep the inset of an earlier
        // model.
        view.setPadding(
            margins.left,
            margins.top,
            margins.right,
            margins.bottom,
        )
    }
}
