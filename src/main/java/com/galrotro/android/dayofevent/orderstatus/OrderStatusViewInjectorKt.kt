/*
 * Helpers that let custom views inflate their layout and get the order-status injector from their
 * Context.
 */
package com.galrotro.android.dayofevent.orderstatus

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galrotro.android.dagger.GalroTroDaggerUtils

/**
 * The layout is inflated with this ViewGroup as parent, so its views are added as children before
 * the injector is returned.
 */
fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): OrderStatusViewInjector {
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

/**
 * Uses COMPONENT_NAME as the key, so the component must have been registered under that name.
 */
fun Context.getViewInjector() =
    GalroTroDaggerUtils.getViewComponent<OrderStatusViewInjector>(this, OrderStatusViewInjector.COMPONENT_NAME)
