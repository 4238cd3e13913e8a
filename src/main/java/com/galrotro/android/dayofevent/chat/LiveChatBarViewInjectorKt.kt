/*
 * Looks up the view component for this context under LiveChatBarViewInjector's component name and
 * casts it to a nullable injector.
 */
@file:JvmName("LiveChatBarViewInjectorKt")

package com.galrotro.android.dayofevent.chat

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils

fun Context.getViewInjector(): LiveChatBarViewInjector? {
    return GalroTroDaggerUtils.getViewComponent(this, LiveChatBarViewInjector.COMPONENT_NAME) as LiveChatBarViewInjector?
}
