/*
 * Lets the host supply the app-bar flag and set up the logged-out and no-tickets states of a
 * MultiStateViewV2.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.msv2.MultiStateViewV2

interface MyTicketsFeatureDelegate {

  val isAppBarEnabled: Boolean

  fun warmupLoggedOutState(multiStateViewV2: MultiStateViewV2, onClickToLogin: () -> Unit): String

  fun warmupNoTicketsState(
      multiStateViewV2: MultiStateViewV2,
      onClickToFindTickets: () -> Unit,
      onClickToAddTickets: () -> Unit
  ): String

}
