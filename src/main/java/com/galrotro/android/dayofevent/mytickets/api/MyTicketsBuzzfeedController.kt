/*
 * Wraps a BuzzfeedControllerImpl for the my_tickets feed so that it follows login state. All calls
 * are delegated to the inner controller except output and the reload overloads. The init block
 * subscribes to auth updates. On logout it clears the feed and emits the no-tickets output. On
 * login as a new user it reloads and forwards the inner output. Reloads run only while logged in,
 * and requests run on the io scheduler.
 */
package com.galrotro.android.dayofevent.mytickets.api

import arrow.core.getOrElse
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.BuzzfeedController
import com.galrotro.android.buzzfeed.api.BuzzfeedControllerImpl
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.api.model.AuthUser

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MyTicketsBuzzfeedController private constructor(
  val buzzfeedController: BuzzfeedController<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
  val authController: AuthController
) : BuzzfeedController<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> by buzzfeedController {

  constructor(
    myTicketsBuzzfeedApi: MyTicketsBuzzfeedApi,
    authController: AuthController
  ) : this(
      buzzfeedController = BuzzfeedControllerImpl(
          id = "",
          initialInput = MyTicketsBuzzfeedInput(),
          buzzfeedApi = myTicketsBuzzfeedApi,
          requestScheduler = Schedulers.io(),
          buzzfeedStateDelegate = MyTicketsBuzzfeedDelegate.stateDelegate,
          buzzfeedUrlDelegate = MyTicketsBuzzfeedDelegate.urlDelegate,
          buzzfeedResponseDelegate = MyTicketsBuzzfeedDelegate.responseDelegate,
          rootUrl = "my_tickets"
      ),
      authController = authController
  )

  /**
   * A BehaviorRelay replays the latest output to each new subscriber, for example the logged-out
   * no-tickets state.
   */
  override val output: BehaviorRelay<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> =
    BehaviorRelay.create()

  init {
    // Clear the feed on logout and reload it whenever a different user logs in
    authController.authUserUpdates()
        .map { it.getOrElse { AuthUser.LOGGED_OUT } }
        .distinctUntilChanged { previous, current -> "${previous.id}" == "${current.id}" }
        .switchMap {
          // switchMap drops the previous user's inner output, so results for a logged-out user
          // never reach output after the switch.
          if (it == AuthUser.LOGGED_OUT) {
            buzzfeedController.clear()
            Observable.just(MyTicketsBuzzfeedDelegate.noTickets())
          } else {
            buzzfeedController.reload()
            buzzfeedController.output
          }
        }
        .subscribe(output)
  }

  /**
   * When logged out, all reload overloads do nothing, and output keeps the no-tickets state.
   */
  override fun reload() {
    if (authController.isLoggedIn()) buzzfeedController.reload()
  }

  override fun reload(input: MyTicketsBuzzfeedInput) {
    if (authController.isLoggedIn()) buzzfeedController.reload(input)
  }

  override fun reload(listId: String) {
    if (authController.isLoggedIn()) buzzfeedController.reload(listId)
  }

  override fun reload(
      listId: String,
      input: MyTicketsBuzzfeedInput
  ) {
    if (authController.isLoggedIn()) buzzfeedController.reload(listId, input)
  }
}
