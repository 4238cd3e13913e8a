/*
 * Inflates a layout into a ViewGroup, attaching it as a child, and fetches the view injector
 * stored for the Context under COMPONENT_NAME.
 */
@file:JvmName("MapWidgetViewInjectorKt")

package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): MapWidgetViewInjector {
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

fun Context.getViewInjector(): MapWidgetViewInjector {
    // The cast throws ClassCastException if the component found is not a MapWidgetViewInjector.
    return GalroTroDaggerUtils.getViewComponent(this, MapWidgetViewInjector.COMPONENT_NAME) as MapWidgetViewInjector
}
