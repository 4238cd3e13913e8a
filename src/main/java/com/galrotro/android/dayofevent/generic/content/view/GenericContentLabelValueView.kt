/*
 * Shows a generic content item as a label text and a value text. After data, listener and
 * contentContext are set, onChanged first picks the value's line mode from the item type. It then
 * derives a label and converted value from the item subtype, and finally either shows both or
 * hides the label and shows rawValue. listener and contentContext satisfy GenericContentActionView
 * but are not used inside this class.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.toTicketMetaDisplayText
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric

private const val MEDIUM_DATE_FLAGS = DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or
    DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL

class GenericContentLabelValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), GenericContentActionView {

    init {
        initializeCustomView(R.layout.sg_generic_content_label_value)
    }

    override lateinit var listener: GenericContentActionView.Listener
    override lateinit var contentContext: GenericContentContext

    lateinit var data: GenericContent.Item.ItemGeneric

    fun onChanged() {
        // LABEL_VALUE limits the value to one line and LABEL_VALUE_MULTILINE removes the limit.
        // Any other type keeps whatever line settings an earlier call left on this view.
        when (data.type) {
            GenericContent.Type.LABEL_VALUE -> {
                findViewById<GalroTroTextView>(R.id.text_value).isSingleLine = true
                findViewById<GalroTroTextView>(R.id.text_value).maxLines = 1
            }
            GenericContent.Type.LABEL_VALUE_MULTILINE -> {
                findViewById<GalroTroTextView>(R.id.text_value).isSingleLine = false
                findViewById<GalroTroTextView>(R.id.text_value).maxLines = Int.MAX_VALUE
            }
            else -> Unit
        }

        // A local copy lets the following when expressions smart-cast the lateinit property to
        // each subtype.
        val data = data

        // Only the string, ticket-meta and date subtypes carry a label, and every other subtype
        // yields null.
        val label: String? = when (data) {
            is ItemGeneric.ItemString -> data.label
            is ItemGeneric.ItemTicketMeta -> data.label
            is ItemGeneric.ItemDate -> data.label
            is ItemGeneric.ItemCarousel,
            is ItemGeneric.ItemLocation,
            is ItemGeneric.ItemDefault -> null
        }

        // Strings pass through, ticket metadata goes through toTicketMetaDisplayText, and dates
        // are formatted with MEDIUM_DATE_FLAGS. A null value gives null.
        val textOverride: String? = when (data) {
            is ItemGeneric.ItemString -> data.value
            is ItemGeneric.ItemTicketMeta -> data.value?.toTicketMetaDisplayText(resources)
            is ItemGeneric.ItemDate -> data.value?.time?.let { time -> DateUtils.formatDateTime(context, time, MEDIUM_DATE_FLAGS) }

            is ItemGeneric.ItemCarousel,
            is ItemGeneric.ItemLocation,
            is ItemGeneric.ItemDefault -> null
        }

        // The fallback needs both texts null or empty. For example, an ItemDate with label "Start"
        // and a null value keeps the label visible and sets the value text to null, not rawValue.
        if (label.isNullOrEmpty() && textOverride.isNullOrEmpty()) {
            findViewById<GalroTroTextView>(R.id.text_label).visibility = View.GONE
            findViewById<GalroTroTextView>(R.id.text_value).text = data.rawValue
        } else {
            // The label is made visible again because an earlier call on this same view may have
            // hidden it.
            findViewById<GalroTroTextView>(R.id.text_label).visibility = View.VISIBLE
            findViewById<GalroTroTextView>(R.id.text_label).text = label
            findViewById<GalroTroTextView>(R.id.text_value).text = textOverride
        }
    }
}
