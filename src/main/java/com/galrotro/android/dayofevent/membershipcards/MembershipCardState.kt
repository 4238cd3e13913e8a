/*
 * Holds the selected card id, its optional tickets-list card and the async load of membership
 * cards.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard

public data class MembershipCardState(
    @PersistState
    val membershipCardId: String?,
    val membershipCardPointerData: MyTicketsCard? = null,
    val membershipCardsResponse: Async<MembershipCardsResponse> = Uninitialized
) : MvRxState
