/*
 * Shows one generic content item as a single headline text. The caller assigns data and then calls
 * onChanged, which chooses the display text by the item's subtype and writes it into text_value.
 * String values are used as given, and ticket metadata and dates are converted to text. When a
 * subtype or a null value yields no text, the item's rawValue is shown instead.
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
 * Formats a timestamp with weekday, date, year and time, all abbreviated, through
 * DateUtils.formatDateTime.
 */
private const val MEDIUM_DATE_FLAGS = DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or
    DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL

class GenericContentHeadlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sg_generic_content_headline)
    }

    /**
     * Must be assigned before onChanged runs, or reading this lateinit property throws.
     */
    lateinit var data: ItemGeneric

    fun onChanged() {
        // Shadowing data with a local val lets the when smart-cast the mutable property to each
        // subtype.
        val textOverride: String? = when (val data = data) {
            is ItemGeneric.ItemString -> data.value
            is ItemGeneric.ItemTicketMeta -> data.value?.toTicketMetaDisplayText(resources)
            is ItemGeneric.ItemDate -> data.value?.time?.let { time -> DateUtils.formatDateTime(context, time, MEDIUM_DATE_FLAGS) }

            is ItemGeneric.ItemCarousel,
            is ItemGeneric.ItemLocation,
            is ItemGeneric.ItemDefault -> null
        }

        // Only null triggers the fallback: an ItemString whose value is an empty string shows
        // empty text, not rawValue.
        findViewById<GalroTroTextView>(R.id.text_value).text = textOverride ?: data.rawValue
    }
}
