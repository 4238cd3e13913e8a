/*
 * Lets code drive a ticket view through one type: callers set its ticket, display mode and colors,
 * and read its eventTicketMsvView and whether brightness mode is on.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv

interface EventTicketEpoxyView {
    var ticket: EventTicket
    var displayMode: EventTicketGroup.DisplayMode
    var colors: Colors
    val eventTicketMsvView: EventTicketMsv
    val brightnessModeEnabled: Boolean
}
