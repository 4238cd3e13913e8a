/*
 * Inflates a layout into a custom ViewGroup, then looks up the transfer-accept view injector among
 * the context's Dagger view components and casts it to TransferAcceptViewInjector.
 */
@file:JvmName("TransferAcceptViewInjectorKt")

package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galrotro.android.dagger.GalroTroDaggerUtils

internal fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): TransferAcceptViewInjector {
    // Passing this group as the root attaches the inflated views to it.
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

internal fun Context.getViewInjector(): TransferAcceptViewInjector {
    return GalroTroDaggerUtils.getViewComponent(this, TransferAcceptViewInjector.COMPONENT_NAME) as TransferAcceptViewInjector
}
