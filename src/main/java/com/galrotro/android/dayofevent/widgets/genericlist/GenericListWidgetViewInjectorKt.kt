/*
 * Helpers for the custom views: one inflates a layout into the receiving group and returns the
 * injector, and the other fetches the injector from the context's view component by name.
 */
@file:JvmName("GenericListWidgetViewInjectorKt")

package com.galrotro.android.dayofevent.widgets.genericlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): GenericListWidgetViewInjector {
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

fun Context.getViewInjector(): GenericListWidgetViewInjector {
    return GalroTroDaggerUtils.getViewComponent(this, GenericListWidgetViewInjector.COMPONENT_NAME) as GenericListWidgetViewInjector
}
