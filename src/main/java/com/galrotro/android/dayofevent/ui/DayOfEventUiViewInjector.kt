/*
 * Declares one inject overload per custom event-tickets view, through which each view asks for its
 * dependencies. Views reach this interface through a component looked up by COMPONENT_NAME. It
 * also inherits the members of both Picasso injector interfaces.
 */
package com.galrotro.android.dayofevent.ui

import com.galrotro.android.dayofevent.repository.image.DayOfEventPicassoInjector
import com.galrotro.android.dayofevent.repository.image.DefaultPicassoInjector
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView

interface DayOfEventUiViewInjector : DefaultPicassoInjector, DayOfEventPicassoInjector {

    companion object {
        /**
         * The key is the interface's canonical class name; the !! would throw only on a null
         * canonical name, which a named top-level interface does not have.
         */
        @JvmField
        val COMPONENT_NAME: String = DayOfEventUiViewInjector::class.java.canonicalName!!
    }

    /**
     * Overloads are chosen at compile time by the static view type, so each new view class needs
     * its own method here.
     */
    fun inject(view: EventTicketsBackgroundCustomTicketsView)

    fun inject(view: EventTicketsImageBackgroundView)

    fun inject(view: EventTicketsImageBackgroundCustomTicketsParallaxView)

    fun inject(view: EventTicketsImageBackgroundCustomTicketsNoParallaxView)

    fun inject(view: EventTicketsLargeCardTextView)

    fun inject(view: EventTicketsLargeCardBackgroundView)

    fun inject(view: EventTicketsHeaderView)

    fun inject(view: EventTicketMsv)
}
