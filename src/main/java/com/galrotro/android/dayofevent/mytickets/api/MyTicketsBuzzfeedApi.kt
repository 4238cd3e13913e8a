package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.buzzfeed.api.BuzzfeedApi
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse

/**
 * The My Tickets feed pages, fetched by url.
 */
interface MyTicketsBuzzfeedApi : BuzzfeedApi<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput>
