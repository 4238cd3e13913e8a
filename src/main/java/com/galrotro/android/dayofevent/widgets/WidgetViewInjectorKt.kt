/*
 * Inflates a layout into the receiver, then fetches the widget injector from the context's Dagger
 * view component, which is registered under WidgetViewInjector.COMPONENT_NAME.
 */
package com.galrotro.android.dayofevent.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): WidgetViewInjector {
    View.inflate(context, layoutId, this)
    // The non-null assertion throws if the context has no component registered under that name.
    return context.getViewInjector()!!
}

fun Context.getViewInjector(): WidgetViewInjector? = GalroTroDaggerUtils.getViewComponent(
    this,
    WidgetViewInjector.COMPONENT_NAME
) as WidgetViewInjector?
