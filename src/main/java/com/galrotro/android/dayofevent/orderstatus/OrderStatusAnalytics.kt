/*
 * Receives analytics from the order status screens: order details shown, a detail item tapped, and
 * additional notes shown. Every parameter is nullable, so callers may pass ids that are missing.
 */
package com.galrotro.android.dayofevent.orderstatus

import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.domain.common.model.content.GenericContent

/**
 * Analytics of the order status screens.
 */
interface OrderStatusAnalytics {
    fun onOrderDetailsShow(eventId: String?, orderId: String?, orderStatus: OrderStatus.Status?)

    fun onClickDetailItem(
        action: GenericContent.Item.ItemAction.Action?,
        eventId: String?,
        ticketGroupId: String?,
        orderId: String?,
    )

    fun onAdditionalNotesShown(eventId: String?, ticketGroupId: String?, ticketGroupDisplayType: String?)
}
