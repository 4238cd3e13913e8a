/*
 * Lets custom views inflate their own layout and then obtain the EventTicketsViewInjector from
 * their Context.
 */
@file:JvmName("EventTicketsViewInjectorKt")

package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): EventTicketsViewInjector {
    // Uses this ViewGroup as root, so the layout's views become its children before injection.
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

fun Context.getViewInjector(): EventTicketsViewInjector {
    return GalroTroDaggerUtils.getViewComponent(this, EventTicketsViewInjector.COMPONENT_NAME) as EventTicketsViewInjector
}
