/*
 * Loading placeholder view. At construction it inflates view_support_loading into itself as
 * children, and it keeps no state or props of its own.
 */
package com.galrotro.android.support.ui.view

import android.content.Context
import android.util.AttributeSet

import com.galrotro.android.support.ui.R
import com.galrotro.android.ui.view.ForegroundConstraintLayout

class SupportLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_support_loading, this)
    }
}
