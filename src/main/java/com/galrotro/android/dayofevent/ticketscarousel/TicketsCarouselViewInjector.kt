/*
 * Fetches the carousel view injector from a context's view components by name. It also pairs that
 * lookup with inflating a custom view's layout into the view itself.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView

interface TicketsCarouselViewInjector {
    fun inject(view: TicketsCarouselItemView?)

    companion object {
        // This is the lookup key, so the injector has to be registered under this exact canonical
        // name.
        @JvmField
        val COMPONENT_NAME: String = TicketsCarouselViewInjector::class.java.canonicalName!!
    }
}

fun Context.getViewInjector(): TicketsCarouselViewInjector =
    GalroTroDaggerUtils.getViewComponent(this, TicketsCarouselViewInjector.COMPONENT_NAME) as TicketsCarouselViewInjector

/**
 * Inflates the layout first and then returns the injector. The caller still has to call inject on
 * it.
 */
fun ViewGroup.initializeCustomView(layoutId: Int): TicketsCarouselViewInjector {
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}
