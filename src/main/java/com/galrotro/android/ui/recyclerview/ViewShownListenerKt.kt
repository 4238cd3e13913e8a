/*
 * Builds a ViewShownListener for this RecyclerView. Its constructor attaches the scroll listener
 * and subscribes, so nothing else needs to be called.
 */
@file:JvmName("ViewShownListenerKt")

package com.galrotro.android.ui.recyclerview

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel

import io.reactivex.Observable

fun RecyclerView.attachViewShownListener(
    models: Observable<List<EpoxyModel<*>>>,
    lifecycleOwner: LifecycleOwner,
    onViewShown: (EpoxyModel<*>) -> Unit
): ViewShownListener {
    return ViewShownListener(this, models, lifecycleOwner, onViewShown)
}
