package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository
import io.reactivex.Observable

interface MembershipCardsRepository : DayOfEventRepository<MembershipCardsResponse> {
    /**
     * Explicitly repeats the DayOfEventRepository default (a super member extension cannot be
     * called), which keeps purge behaviour unambiguous for this repository and its implementation.
     */
    override fun Observable<Set<String>>.determineEventsToPurge(
        newEvents: Set<String>
    ): Observable<Set<String>> = map { oldEvents -> oldEvents.toMutableList().apply { removeAll(newEvents) }.toSet() }
        .filter { it.isNotEmpty() }
}
