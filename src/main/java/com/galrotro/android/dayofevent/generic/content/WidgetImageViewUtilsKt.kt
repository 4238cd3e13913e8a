/*
 * Loads an image item's URL, which may be null, into the view through loadBlankSafe, using the
 * day-of-event Picasso instance from the view injector.
 */
@file:JvmName("WidgetImageViewUtilsKt")

package com.galrotro.android.dayofevent.generic.content

import android.widget.ImageView
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.domain.common.model.content.GenericContent

fun ImageView.loadWidgetImage(itemImage: GenericContent.Item.ItemImage) {
    val picasso = context.getViewInjector().dayOfEventPicasso()
    loadBlankSafe(picasso, itemImage.value?.url)
}
