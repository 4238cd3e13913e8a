/*
 * Tracks prompts that the user has accepted or dismissed, and publishes their ids as a set that
 * starts empty and is cleared by onReload. Accepting a prompt launches each affirmative action URL
 * through the listener, while dismissing one notifies the prompt client. Both paths then log
 * analytics and add the prompt's id to the set.
 */
package com.galrotro.android.dayofevent.mytickets.prompts

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.mytickets.api.model.Action
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import io.reactivex.Observable
import javax.inject.Inject

class MyTicketsPromptController @Inject constructor(
  val analytics: MyTicketsPromptControllerAnalytics,
  val promptClient: DayOfEventCompatPromptClient
) {

  interface Listener {
    fun launchDeeplink(url: String)
  }

  /**
   * Holds the latest set and replays it to new subscribers; adding an id that is already present
   * leaves the set unchanged.
   */
  private val removedPromptIds: BehaviorRelay<Set<String>> = BehaviorRelay.createDefault(emptySet())

  fun removedPromptIds(): Observable<Set<String>> = removedPromptIds

  fun onReload() {
    removedPromptIds.accept(emptySet())
  }

  fun onPromptAccept(data: MyTicketsBuzzfeedContentPrompt, listener: Listener) {
    // Actions without a URL are skipped, and a null action list launches nothing.
    data.data.actions
      ?.filter { it.type == Action.Type.AFFIRMATIVE }
      ?.mapNotNull { it.url }
      ?.forEach(listener::launchDeeplink)

    analytics.promptAccept(data)

    // update removed prompt ids
    removedPromptIds.value
      ?.plus(data.id)
      ?.apply(removedPromptIds::accept)
  }

  fun onPromptDismiss(data: MyTicketsBuzzfeedContentPrompt) {
    promptClient.dismiss(
      data.id,
      null
    )

    analytics.promptDismiss(data)

    // update removed prompt ids
    removedPromptIds.value
      ?.plus(data.id)
      ?.apply(removedPromptIds::accept)
  }
}
