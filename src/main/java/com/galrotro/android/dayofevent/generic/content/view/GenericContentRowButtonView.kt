/*
 * Shows an action's text in a tappable row that draws a ripple as its foreground. A click passes
 * the stored content context and the item's action to the listener. data, listener and
 * contentContext must all be assigned before the first click, and onChanged must be called to show
 * the text.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.content.GenericContent

class GenericContentRowButtonView : ForegroundConstraintLayout, GenericContentActionView {

    lateinit var data: GenericContent.Item.ItemAction
    override lateinit var listener: GenericContentActionView.Listener
    override lateinit var contentContext: GenericContentContext

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        initializeCustomView(R.layout.sg_generic_content_row_button)
        setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))

        // The lambda reads the three properties when the click happens, not during construction,
        // so they can be set after the constructor returns.
        setOnClickListener {
            listener.onClick(contentContext, data.action)
        }
    }

    fun onChanged() {
        findViewById<GalroTroTextView>(R.id.text).apply {
            text = buttonText(data)
        }
    }
}
