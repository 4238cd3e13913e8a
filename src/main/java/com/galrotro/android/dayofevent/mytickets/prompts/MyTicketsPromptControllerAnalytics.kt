/*
 * Receives each accepted or dismissed prompt after the controller has launched its deeplinks or
 * called the prompt client's dismiss.
 */
package com.galrotro.android.dayofevent.mytickets.prompts

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt

interface MyTicketsPromptControllerAnalytics {

  fun promptAccept(data: MyTicketsBuzzfeedContentPrompt)
  fun promptDismiss(data: MyTicketsBuzzfeedContentPrompt)
}
