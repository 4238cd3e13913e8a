/*
 * Kotlin helpers for custom views: they inflate a layout into the group, then fetch the injector
 * by COMPONENT_NAME. A cast failure throws ClassCastException.
 */
@file:JvmName("MyTicketsViewInjectorKt")

package com.galrotro.android.dayofevent.mytickets

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun Context.getViewInjector(): MyTicketsViewInjector =
  GalroTroDaggerUtils.getViewComponent(this, MyTicketsViewInjector.COMPONENT_NAME) as MyTicketsViewInjector

fun ViewGroup.initializeCustomView(layoutId: Int): MyTicketsViewInjector {
  // Passing this as the root attaches the inflated children, so the caller can inject them right
  // away.
  View.inflate(context, layoutId, this)
  return context.getViewInjector()
}
