/*
 * Shows a single generic item as one line of text, choosing how to format it from the item's
 * subtype. onChanged picks the formatter for the subtype and falls back to the item's raw value
 * whenever that yields null. It then writes the result into one text view, and data must be
 * assigned before onChanged is called.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.toTicketMetaDisplayText
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.content.GenericContent

class GenericContentParagraphView : ConstraintLayout {

    lateinit var data: GenericContent.Item.ItemGeneric

    fun onChanged() {
        // data is a mutable property, so Kotlin cannot smart-cast it inside the branches, and each
        // branch casts it explicitly instead.
        val displayText = when (data) {
            is GenericContent.Item.ItemGeneric.ItemDate -> {
                (data as GenericContent.Item.ItemGeneric.ItemDate).value?.let { itemDate ->
                    DateUtils.formatDateTime(
                        context,
                        itemDate.time,
                        DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
                    )
                }
            }
            is GenericContent.Item.ItemGeneric.ItemString -> {
                (data as GenericContent.Item.ItemGeneric.ItemString).value
            }
            is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
                (data as GenericContent.Item.ItemGeneric.ItemTicketMeta).value?.toTicketMetaDisplayText(resources)
            }
            is GenericContent.Item.ItemGeneric.ItemCarousel,
            is GenericContent.Item.ItemGeneric.ItemLocation,
            is GenericContent.Item.ItemGeneric.ItemDefault -> {
                // These subtypes have no text formatter here, so they always show rawValue.
                null
            }
        } ?: data.rawValue

        findViewById<GalroTroTextView>(R.id.text_value).apply {
            text = displayText
        }
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {

        initializeCustomView(R.layout.sg_generic_content_paragraph)
    }
}
