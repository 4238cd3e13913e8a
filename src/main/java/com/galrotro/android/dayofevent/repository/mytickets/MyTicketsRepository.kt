/*
 * Declares the tickets storage contract injected into the fetch worker. stored emits my-tickets
 * outputs, and performFetch waits for the next one after a reload. transfers emits Int values.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import io.reactivex.Observable

interface MyTicketsRepository : AppInitializable {
    val stored: Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>
    val transfers: Observable<Int>
}
