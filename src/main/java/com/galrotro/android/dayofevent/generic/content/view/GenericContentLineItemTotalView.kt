/*
 * Gives the same label and value rendering as the normal line item, but builds it from the total
 * line-item layout, so only that layout decides how a total row looks. The same order applies
 * here: assign data, then call onChanged.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.content.GenericContent

class GenericContentLineItemTotalView : ConstraintLayout {

    lateinit var data: GenericContent.Item.ItemLineItems.LineItem

    fun onChanged() {
        findViewById<GalroTroTextView>(R.id.text_label).apply {
            text = data.label
        }

        findViewById<GalroTroTextView>(R.id.text_value).apply {
            // When value is null, displayValue is not called and the value text is set to null.
            text = data.value?.displayValue()
        }
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {

        initializeCustomView(R.layout.sg_generic_content_line_item_total)
    }
}
