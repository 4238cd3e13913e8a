/*
 * Extends DayOfEventEpoxyView for MyTicketsBuzzfeedContent and adds a nullable listener, which
 * implementing views call when the user acts.
 */
package com.galrotro.android.dayofevent.mytickets.view

import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent

interface MyTicketsBuzzfeedView<Content : MyTicketsBuzzfeedContent> : DayOfEventEpoxyView<Content> {
    var listener: MyTicketsEpoxyTransformer.Listener?
}
