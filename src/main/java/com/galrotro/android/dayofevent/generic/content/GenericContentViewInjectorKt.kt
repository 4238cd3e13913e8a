/*
 * Extension helpers that fetch a named component from a Context through GalroTroDaggerUtils and
 * cast it to the expected injector interface.
 */
@file:JvmName("GenericContentViewInjectorKt")

package com.galrotro.android.dayofevent.generic.content

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector

/**
 * Inflates the layout with this view group as its parent, then returns the view injector from the
 * same context.
 */
fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): GenericContentViewInjector {
    View.inflate(
        context,
        layoutId,
        this
    )
    return context.getViewInjector()
}

fun Context.getViewInjector(): GenericContentViewInjector {
    return GalroTroDaggerUtils.getViewComponent(
        this,
        GenericContentViewInjector.COMPONENT_NAME
    ) as GenericContentViewInjector
}

/**
 * Looks up the main component rather than the view component; the cast throws if it lacks this
 * interface.
 */
fun Context.getDoeRepositoryInjector(): DayOfEventRepositoryInjector {
    return GalroTroDaggerUtils.getMainComponent(
        this,
        DayOfEventRepositoryInjector.COMPONENT_NAME
    ) as DayOfEventRepositoryInjector
}
