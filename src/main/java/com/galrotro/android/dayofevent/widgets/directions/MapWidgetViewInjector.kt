/*
 * Injector interface for a map widget view; its canonical class name is the key used to look up
 * the component.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView

interface MapWidgetViewInjector {
    companion object {
        @JvmField
        val COMPONENT_NAME: String = MapWidgetViewInjector::class.java.canonicalName!!
    }

    fun inject(view: MapWidgetLyftView)
}
