/*
 * Inflates a transfer view's layout into the view itself and fetches the TransferViewInjector from
 * the view's Context, keyed by COMPONENT_NAME.
 */
@file:JvmName("TransferViewInjectorKt")

package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(layoutId: Int): TransferViewInjector {
    // The children are attached to this group before the injector is returned, so callers can
    // inject straight away.
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

fun Context.getViewInjector(): TransferViewInjector =
    GalroTroDaggerUtils.getViewComponent(this, TransferViewInjector.COMPONENT_NAME)
