/*
 * Provides Kotlin extensions that fetch the day-of-event injectors from a Context by component
 * name, and that inflate a layout into a view group first.
 */
@file:JvmName("DayOfEventUiViewInjectorKt")

package com.galrotro.android.dayofevent.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector

fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): DayOfEventUiViewInjector {
    // Passing this group as root attaches the inflated views to it before the injector is fetched.
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

fun Context.getViewInjector(): DayOfEventUiViewInjector {
    // The cast throws ClassCastException if the component under this name has another type.
    return GalroTroDaggerUtils.getViewComponent(this, DayOfEventUiViewInjector.COMPONENT_NAME) as DayOfEventUiViewInjector
}

fun Context.getDoeRepositoryInjector(): DayOfEventRepositoryInjector {
    // This injector comes from the main component, unlike the view injector.
    return GalroTroDaggerUtils.getMainComponent(this, DayOfEventRepositoryInjector.COMPONENT_NAME) as DayOfEventRepositoryInjector
}
