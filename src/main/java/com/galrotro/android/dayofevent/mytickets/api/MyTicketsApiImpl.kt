/*
 * Adapts CoreGalroTroApi to MyTicketsBuzzfeedApi: getResponse fetches the feed from the given url
 * through api.myTickets and converts the result to an RxJava 2 Single with toV2.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.rx.util.toV2

import io.reactivex.Single

internal class MyTicketsApiImpl(
    private val api: CoreGalroTroApi
) : MyTicketsBuzzfeedApi {

  override fun getResponse(
      input: MyTicketsBuzzfeedInput,
      url: String
  ): Single<MyTicketsBuzzfeedResponse> {
    return api.myTickets(url).toV2()
  }
}
