/*
 * View contract the takeover presenter uses to open the event tickets screen for the active
 * takeover pointer.
 */
package com.galrotro.android.dayofevent.eventtickets.takeover

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.mvp.view.UIView

interface EventTicketsTakeoverUIView : UIView {

    fun startEventTicketsActivity(data: MyTicketsBuzzfeedContentEventTicketsPointer)
}
