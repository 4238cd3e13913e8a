/*
 * Declares the Dagger entry points that inject the three order-status custom views. It also names
 * the key under which that component is looked up from a Context.
 */
package com.galrotro.android.dayofevent.orderstatus

import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView

interface OrderStatusViewInjector {

    fun inject(orderStatusHeaderCardView: OrderStatusHeaderCardView)
    fun inject(orderStatusHeaderView: OrderStatusHeaderView)
    fun inject(orderStatusMultipleParentView: OrderStatusMultipleParentView)

    companion object {
        // The canonical class name is the lookup key passed to GalroTroDaggerUtils. @JvmField
        // makes it a plain static field for Java callers.
        @JvmField
        val COMPONENT_NAME: String = OrderStatusViewInjector::class.java.canonicalName!!
    }
}
