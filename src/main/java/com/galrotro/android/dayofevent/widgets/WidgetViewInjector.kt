/*
 * A Dagger injection entry point for widget views, looked up by its canonical class name as the
 * component key.
 */
package com.galrotro.android.dayofevent.widgets

import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView

interface WidgetViewInjector {

    public fun inject(genericImageCardView: GenericImageCardView)

    companion object {
        @JvmField
        val COMPONENT_NAME: String = WidgetViewInjector::class.java.canonicalName!!
    }
}
