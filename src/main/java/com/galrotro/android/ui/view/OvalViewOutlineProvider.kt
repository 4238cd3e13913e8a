package com.galrotro.android.ui.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline that is an oval filling the view's bounds, so a view clipped to it shows as a circle or
 * an ellipse.
 */
class OvalViewOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The size is read on each call, so the oval matches the view's bounds at that moment.
        outline.setOval(0, 0, view.width, view.height)
    }
}
