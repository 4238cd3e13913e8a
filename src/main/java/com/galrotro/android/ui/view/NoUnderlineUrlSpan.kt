package com.galrotro.android.ui.view

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link span drawn without the underline; subclasses decide what a tap does.
 */
open class NoUnderlineUrlSpan(url: String?) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This runs after super, which turns the underline on, so it stays off.
        ds.isUnderlineText = false
    }
}
