/*
 * Pairs an image item from generic widget content with a stream of a widget Uri.
 */
package com.galrotro.android.dayofevent.repository.widgets

import android.net.Uri
import com.galrotro.domain.common.model.content.GenericContent
import io.reactivex.Observable

data class WidgetImageMeta(
    val widgetUri: Observable<Uri>,
    val itemImage: GenericContent.Item.ItemImage,
)
