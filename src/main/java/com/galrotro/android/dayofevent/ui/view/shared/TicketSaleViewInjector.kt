/*
 * Inflates a layout resource directly into the receiving ViewGroup as its children.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.initializeCustomView(
    @LayoutRes layoutId: Int
) {
    View.inflate(context, layoutId, this)
}
