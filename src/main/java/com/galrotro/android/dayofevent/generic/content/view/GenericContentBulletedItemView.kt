/*
 * Shows a single generic item as bulleted text. onChanged picks display text based on the item's
 * subtype and falls back to the item's raw value when no text is produced.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.databinding.SgGenericContentBulletedItemBinding
import com.galrotro.android.dayofevent.ui.view.toTicketMetaDisplayText
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric

@ModelView(
    saveViewState = true,
)
public class GenericContentBulletedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as its parent during construction, before any prop is set.
     */
    private val binding = SgGenericContentBulletedItemBinding.inflate(layoutInflater(), this)

    @ModelProp
    public lateinit var data: ItemGeneric

    @AfterPropsSet
    public fun onChanged() {
        val item = data
        // Because when is used as an expression here, every ItemGeneric subtype must have a
        // branch, so a new subtype needs a branch added here.
        val text = when (item) {
            is ItemGeneric.ItemDate -> item.value?.let {
                // Shows weekday, date, time and year in abbreviated form. The exact text depends
                // on the device locale and settings.
                DateUtils.formatDateTime(
                    context,
                    it.time,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_TIME or
                        DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_ALL
                )
            }

            is ItemGeneric.ItemString -> item.value

            is ItemGeneric.ItemTicketMeta -> item.value?.let {
                // The resources are passed so that ticket meta text can be built from string
                // resources.
                it.toTicketMetaDisplayText(resources)
            }

            is ItemGeneric.ItemCarousel -> null
            is ItemGeneric.ItemLocation -> null
            is ItemGeneric.ItemDefault -> null
        }

        // Whenever a branch gives null (a null value, or a carousel, location or default item),
        // rawValue is shown instead.
        binding.bulletedText.text = text ?: item.rawValue
    }
}
