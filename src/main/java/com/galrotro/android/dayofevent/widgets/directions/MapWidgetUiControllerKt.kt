/*
 * Attaches a given controller to a RecyclerView; a null controller leaves the view untouched.
 */
@file:JvmName("MapWidgetUiControllerKt")

package com.galrotro.android.dayofevent.widgets.directions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setMapWidgetUiController(mapWidgetUiController: MapWidgetUiController?) {
    mapWidgetUiController?.bindTo(this)
}
