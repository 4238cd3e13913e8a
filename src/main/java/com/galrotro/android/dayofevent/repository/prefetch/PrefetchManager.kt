/*
 * Contract for starting background prefetch work from a My Tickets buzzfeed output. The output
 * parameter is nullable, so implementations must accept null.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

interface PrefetchManager {
    fun triggerPrefetchJobs(output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?)
}
