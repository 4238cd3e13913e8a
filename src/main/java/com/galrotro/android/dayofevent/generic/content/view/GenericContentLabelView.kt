/*
 * Shows one generic content item as a single text in the sg_generic_content_label layout. The
 * caller assigns data, then onChanged converts string, ticket-meta or date values to text by
 * subtype and writes the result into text_value. The item's rawValue is used when no text results.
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
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric

/**
 * Abbreviated weekday, date, year and time for DateUtils.formatDateTime.
 */
private const val MEDIUM_DATE_FLAGS = DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or
    DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL

class GenericContentLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sg_generic_content_label)
    }

    /**
     * Must be set before onChanged, which reads it straight away.
     */
    lateinit var data: ItemGeneric

    fun onChanged() {
        val textOverride: String? = when (val data = data) {
            is ItemGeneric.ItemString -> data.value
            is ItemGeneric.ItemTicketMeta -> data.value?.toTicketMetaDisplayText(resources)
            is ItemGeneric.ItemDate -> data.value?.time?.let { time -> DateUtils.formatDateTime(context, time, MEDIUM_DATE_FLAGS) }

            is ItemGeneric.ItemCarousel,
            is ItemGeneric.ItemLocation,
            is ItemGeneric.ItemDefault -> null
        }

        // Only a null result falls back to rawValue. For example, an ItemDate with a null value
        // shows rawValue, while an empty string value stays empty.
        findViewById<GalroTroTextView>(R.id.text_value).text = textOverride ?: data.rawValue
    }
}
