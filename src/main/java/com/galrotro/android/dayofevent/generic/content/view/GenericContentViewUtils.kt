/*
 * Helpers that style and label a button from a generic action item. setGenericContent applies the
 * colour scheme first and then the text, and both helpers accept a null item.
 */
package com.galrotro.android.dayofevent.generic.content.view

import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.content.GenericContent

fun GalroTroButton.colorGenericContentButton(
    item: GenericContent.Item.ItemAction?,
) {
    // A null item, action, meta or button type falls back to LIGHT. For example, a null item gives
    // the white background with primary text.
    val (bg, text) = when (item?.action?.meta?.buttonType ?: GenericContent.Item.ItemAction.Action.Meta.ButtonType.LIGHT) {
        GenericContent.Item.ItemAction.Action.Meta.ButtonType.LIGHT -> {
            R.drawable.sg_brand_button_white to R.color.sg_brand_text_primary
        }
        // PRIMARY and AUXILIARY share one look: a blue background with inverse text.
        GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
        GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY,
        -> {
            R.drawable.sg_brand_button_blue to R.color.sg_brand_text_inverse
        }
    }

    setBackgroundResource(bg)
    setTextColor(context.getColorCompat(text))
}

fun buttonText(
    item: GenericContent.Item.ItemAction?,
): CharSequence? {
    return item?.action?.text
}

fun GalroTroButton.setGenericContent(
    item: GenericContent.Item.ItemAction?,
) {
    colorGenericContentButton(item)
    setTextOrGoneIfEmpty(buttonText(item))
}
