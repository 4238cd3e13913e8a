/*
 * Fetches the view component registered under the injector's name for this context and casts it to
 * the nullable injector type.
 */
@file:JvmName("CalendarViewInjectorKt")

package com.galrotro.android.dayofevent.calendar

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils

fun Context.getCalendarRoutingInjector() =
    GalroTroDaggerUtils.getViewComponent(this, CalendarViewInjector.COMPONENT_NAME) as CalendarViewInjector?
