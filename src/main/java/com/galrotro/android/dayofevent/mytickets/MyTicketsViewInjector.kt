/*
 * Dagger view injector for the my-tickets buzzfeed custom views. It is registered and looked up
 * under COMPONENT_NAME, and each view asks for it and passes itself to the matching inject
 * overload.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView

interface MyTicketsViewInjector : MyTicketsBuzzfeedCardView.Injector {

  companion object {
    /**
     * The canonical name is the lookup key passed to getViewComponent. The !! is acceptable
     * because a named top-level interface always has a canonical name.
     */
    @JvmField
    val COMPONENT_NAME: String = MyTicketsViewInjector::class.java.canonicalName!!
  }

  /**
   * Overloads are chosen by the view's static type, so each new custom view type needs its own
   * overload here.
   */
  fun inject(view: MyTicketsBuzzfeedIngestionView)
  fun inject(view: MyTicketsBuzzfeedListVerticalHeaderView)
  fun inject(view: MyTicketsBuzzfeedPromptNormalView)
  fun inject(view: MyTicketsBuzzfeedTransferIncomingNormalView)
  fun inject(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedView)
  fun inject(view: MyTicketsBuzzfeedEventTicketsPointerCompactView)
  fun inject(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView)
}
