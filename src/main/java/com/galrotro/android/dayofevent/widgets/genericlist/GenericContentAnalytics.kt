/*
 * Declares the analytics callbacks for the generic list: dismissing its bottom sheet, clicking
 * content with an optional action, and toggling the tracking heart.
 */
package com.galrotro.android.dayofevent.widgets.genericlist

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.domain.common.model.content.GenericContent

interface GenericContentAnalytics {
    fun onGenericListBottomSheetDismiss(contentContext: GenericContentContext)

    fun onClickGenericContent(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?)

    fun onClickTrackingHeart(contentContext: GenericContentContext, isTracking: Boolean)
}
