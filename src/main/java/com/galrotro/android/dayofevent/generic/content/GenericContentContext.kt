/*
 * Marks where generic content is shown. Only Widgets carries data: the widget and an optional
 * event id.
 */
package com.galrotro.android.dayofevent.generic.content

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse

sealed class GenericContentContext {
    data class Widgets(
        val widget: WidgetsResponse.Widget,
        val eventId: String?,
    ) : GenericContentContext()
    class OrderStatusHeader : GenericContentContext()
    class OrderStatusDetails : GenericContentContext()
    class AdditionalInfo : GenericContentContext()
    class PickupDetails : GenericContentContext()
    class GenericListRow : GenericContentContext()

    /**
     * Plain subclasses keep this identity equality, so two separately created OrderStatusHeader
     * instances are never equal.
     */
    override fun equals(other: Any?) = this === other
    override fun hashCode() = System.identityHashCode(this)
}
